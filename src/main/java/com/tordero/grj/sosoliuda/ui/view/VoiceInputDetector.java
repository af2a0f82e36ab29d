package com.tordero.grj.sosoliuda.ui.view;

/**
 * description 语音输入面板的切换（回复页只声明了它，没有调用）
 */
public class VoiceInputDetector {
}
