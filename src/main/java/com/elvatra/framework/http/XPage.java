/*
 * Jackson target for one list page; XRecyclerEntityView reads data and compares current_page with
 * last_page.
 */
package com.elvatra.framework.http;

import java.util.List;

/**
 * One page of a list: {"total","per_page","current_page","last_page","data":[...]}.
 */
public class XPage<T> {
    public int total;
    public int per_page;
    public int current_page;
    public int last_page;
    public List<T> data;

    public List<T> getData() {
        return data;
    }
}
