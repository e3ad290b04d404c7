package com.elnorex.phonelocation.bean.eventbus;

/** The backend answered that the login is no longer valid. */
public class TokenEvent {
}
