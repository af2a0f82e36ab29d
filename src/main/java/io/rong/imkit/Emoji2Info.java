/*
 * Holds one integer code, read as the emoji2Info part of CardUserInfo.
 */
package io.rong.imkit;

public class Emoji2Info {
    public int code;
}
