package com.elvatra.framework.http;

/**
 * Envelope of every answer: {"code":0,"msg":"...","data":...}, code 0 = success.
 */
public class XResult<T> {
    public int code;
    public String msg;
    public T data;
}
