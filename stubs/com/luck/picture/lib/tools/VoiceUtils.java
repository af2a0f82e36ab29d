// Replaces PictureSelector (com.luck.picture.lib), which no registry serves: whether a wired headset is
// plugged in, as the kernel's headset switch reports it.
package com.luck.picture.lib.tools;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class VoiceUtils {
    private static final String HEADSET_STATE = "/sys/class/switch/h2w/state";

    public static boolean isHeadsetExists() {
        try (BufferedReader reader = new BufferedReader(new FileReader(HEADSET_STATE))) {
            String state = reader.readLine();
            return state != null && !state.trim().equals("0");
        } catch (IOException e) {
            return false;
        }
    }
}
