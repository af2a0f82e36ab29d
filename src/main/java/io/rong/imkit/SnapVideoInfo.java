package io.rong.imkit;

import java.io.Serializable;

/**
 * A short video in a chat card (the mediaInfo key): the local files while it uploads, then the
 * cover URL and video id; progress 1 marks it uploaded; time is its length in seconds.
 */
public class SnapVideoInfo implements Serializable {
    public String localURL;
    public String localCoverURL;
    public int time;
    public String coverURL;
    public String videoId;
    public int progress;
}
