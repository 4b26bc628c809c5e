// Stand-in for the sign_calender library's DPMode: whether a day can be picked.
package com.test.sign_calender;

public enum DPMode {
    SINGLE, NONE
}
