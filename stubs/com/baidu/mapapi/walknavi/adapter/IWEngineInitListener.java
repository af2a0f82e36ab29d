// Stand-in for the Baidu walk navigation's IWEngineInitListener: told how the engine started.
package com.baidu.mapapi.walknavi.adapter;

public interface IWEngineInitListener {
    void engineInitSuccess();

    void engineInitFail();
}
