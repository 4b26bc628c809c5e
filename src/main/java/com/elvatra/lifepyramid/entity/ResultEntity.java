/*
 * Holds a test result as one text verdict plus a list of titled text parts, both null until set;
 * the nested ResultlistBean is the element type of that list.
 */
package com.elvatra.lifepyramid.entity;

import java.util.List;

/**
 * 测评结果: resulttest is the verdict, resultlist the parts of the report.
 */
public class ResultEntity {

    private String resulttest;
    private List<ResultlistBean> resultlist;

    public String getResulttest() {
        return resulttest;
    }

    public void setResulttest(String resulttest) {
        this.resulttest = resulttest;
    }

    public List<ResultlistBean> getResultlist() {
        return resultlist;
    }

    /**
     * Stores the list reference itself, not a copy, so later changes to that list show through
     * getResultlist.
     */
    public void setResultlist(List<ResultlistBean> resultlist) {
        this.resultlist = resultlist;
    }

    /**
     * One part of the report.
     */
    public static class ResultlistBean {
        private String title,content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
