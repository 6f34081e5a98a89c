package com.jalrinor.fire.compass;

// 角度范围到标题的映射类
class AngleTitleMapping {

    private String title;
    private double start; // 范围开始角度
    private double end;   // 范围结束角度

    public AngleTitleMapping(String title, double start, double end) {
        this.title = title;
        this.start = start;
        this.end = end;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Start is inclusive and end is exclusive. When start >= end the range wraps past 0; for
     * example, 352.5 to 7.5 holds both 355 and 3.
     */
    public boolean isAngleInRange(double angle) {
        // 处理开始和结束角度之间的范围
        if (start < end) {
            return angle >= start && angle < end;
        } else {
            // 处理跨越0度的情况，如从340度到20度
            return angle >= start || angle < end;
        }
    }
}
