package com.elvatra.framework;

import com.elvatra.framework.http.XHttp;
import com.elvatra.framework.member.MemberManager;

/**
 * Entry point of the framework. user() and action() are made anew by XApplication.onCreate.
 */
public class x {
    private static XHttp http;
    static MemberManager user;
    static XAction action;

    public static XHttp http() {
        if (http == null) {
            http = new XHttp();
        }
        return http;
    }

    public static MemberManager user() {
        return user;
    }

    public static XAction action() {
        return action;
    }
}
