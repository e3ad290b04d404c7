package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK (not served). */
public abstract class OverlayOptions {
}
