package com.ai.aif.amber.test.callback;

/**
 * Stand-in for the config centre's base class of file callbacks; the callbacks themselves
 * implement IAmbUpListener.
 */
public abstract class CallBackCommon {
}
