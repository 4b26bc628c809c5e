package com.elvatra.framework.member;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * The logged-in user; also posted on EventBus after a login.
 */
public class UserInfoEntity {
    public int uid;
    public String token;
    public String username;
    @JsonIgnore
    public String password;
    @JsonIgnore
    public Event event_type;

    public enum Event {
        EVENT_LOGIN, EVENT_REG_MOBILE
    }
}
