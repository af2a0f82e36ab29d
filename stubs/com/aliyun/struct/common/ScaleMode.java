// Stand-in for the Aliyun short video SDK (com.aliyun.struct.common): how a video is fitted to its frame (PS crops, LB letterboxes).
package com.aliyun.struct.common;

public enum ScaleMode {
    PS, LB
}
