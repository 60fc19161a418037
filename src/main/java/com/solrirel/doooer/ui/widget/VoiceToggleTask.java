/*
 * Toggles the input bar's voice panel; opening it first hides the face panel and collapses the
 * extra tools, so only one panel is open at a time.
 */
package com.solrirel.doooer.ui.widget;

/**
 * 打开/收起录音面板（收起表情面板和更多工具）
 */
class VoiceToggleTask implements Runnable {

    final InputBar2 inputBar;

    VoiceToggleTask(InputBar2 inputBar) {
        this.inputBar = inputBar;
    }

    @Override
    public void run() {
        if (InputBar2.isViewVisible(inputBar.voiceContainer)) {
            InputBar2.hideView(inputBar.voiceContainer);
        } else {
            InputBar2.hideView(inputBar.faceContainer);
            inputBar.moreToolsAnimator.collapse();
            InputBar2.showView(inputBar.voiceContainer);
        }
    }
}
