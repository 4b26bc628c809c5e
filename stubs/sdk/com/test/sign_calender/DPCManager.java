// Stand-in for the sign_calender library's DPCManager: keeps the days to decorate, given as "y-M-d" text padded or not.
package com.test.sign_calender;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DPCManager {
    private static final DPCManager instance = new DPCManager();
    private static final Pattern DATE = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})");
    private final Set<String> decorBG = new HashSet<>();

    public static DPCManager getInstance() {
        return instance;
    }

    public void setDecorBG(List<String> dates) {
        decorBG.clear();
        for (String date : dates) {
            Matcher m = DATE.matcher(date);
            if (m.find()) {
                decorBG.add(Integer.parseInt(m.group(1)) + "-" + Integer.parseInt(m.group(2)) + "-" + Integer.parseInt(m.group(3)));
            }
        }
    }

    boolean isDecorBG(int year, int month, int day) {
        return decorBG.contains(year + "-" + month + "-" + day);
    }
}
