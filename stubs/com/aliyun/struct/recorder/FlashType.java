// Stand-in for the Aliyun short video SDK (com.aliyun.struct.recorder): the flash mode of a recording.
package com.aliyun.struct.recorder;

public enum FlashType {
    ON, OFF, AUTO, TORCH
}
