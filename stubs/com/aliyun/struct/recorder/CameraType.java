// Stand-in for the Aliyun short video SDK (com.aliyun.struct.recorder): the camera a recording uses.
package com.aliyun.struct.recorder;

public enum CameraType {
    BACK, FRONT
}
