package com.braronia.ify.view.qrh.enums;

/**
 * Which view a quick return listener moves with the scrolling.
 */
public enum QuickReturnViewType {
	FOOTER
}
