/*
 * Toggles the input bar's face panel. A visible panel is hidden; otherwise the voice panel is
 * hidden and more tools are collapsed before the face panel opens.
 */
package com.solrirel.doooer.ui.widget;

/**
 * 打开/收起表情面板（收起语音面板和更多工具）
 */
class FaceToggleTask implements Runnable {

    final InputBar2 inputBar;

    FaceToggleTask(InputBar2 inputBar) {
        this.inputBar = inputBar;
    }

    @Override
    public void run() {
        if (InputBar2.isViewVisible(inputBar.faceContainer)) {
            InputBar2.hideView(inputBar.faceContainer);
        } else {
            InputBar2.hideView(inputBar.voiceContainer);
            inputBar.moreToolsAnimator.collapse();
            InputBar2.showView(inputBar.faceContainer);
        }
    }
}
