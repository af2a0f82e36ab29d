/*
 * Declares an empty public class with no members.
 */
package com.tordero.grj.sosoliuda.ui.map.tts;

public class VoiceUtils {
}
