package com.jalrinor.fire.compass;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the circle into 24 sectors of 15 degrees each, with every boundary on a half degree.
 */
public class AngleToTitleMapper {

    private List<AngleTitleMapping> mappings;

    public AngleToTitleMapper() {
        mappings = new ArrayList<>();
        // 初始化角度范围到标题的映射
        mappings.add(new AngleTitleMapping("壬", 337.5, 352.5));
        // This sector wraps past 0, so it covers 352.5 up to 360 and 0 up to 7.5.
        mappings.add(new AngleTitleMapping("子", 352.5, 7.5));
        mappings.add(new AngleTitleMapping("癸", 7.5, 22.5));
        mappings.add(new AngleTitleMapping("丑", 22.5, 37.5));
        mappings.add(new AngleTitleMapping("艮", 37.5, 52.5));
        mappings.add(new AngleTitleMapping("寅", 52.5, 67.5));
        mappings.add(new AngleTitleMapping("甲", 67.5, 82.5));
        mappings.add(new AngleTitleMapping("卯", 82.5, 97.5));
        mappings.add(new AngleTitleMapping("乙", 97.5, 112.5));
        mappings.add(new AngleTitleMapping("辰", 112.5, 127.5));
        mappings.add(new AngleTitleMapping("巽", 127.5, 142.5));
        mappings.add(new AngleTitleMapping("巳", 142.5, 157.5));
        mappings.add(new AngleTitleMapping("丙", 157.5, 172.5));
        mappings.add(new AngleTitleMapping("午", 172.5, 187.5));
        mappings.add(new AngleTitleMapping("丁", 187.5, 202.5));
        mappings.add(new AngleTitleMapping("未", 202.5, 217.5));
        mappings.add(new AngleTitleMapping("坤", 217.5, 232.5));
        mappings.add(new AngleTitleMapping("申", 232.5, 247.5));
        mappings.add(new AngleTitleMapping("庚", 247.5, 262.5));
        mappings.add(new AngleTitleMapping("酉", 262.5, 277.5));
        mappings.add(new AngleTitleMapping("辛", 277.5, 292.5));
        mappings.add(new AngleTitleMapping("戌", 292.5, 307.5));
        mappings.add(new AngleTitleMapping("乾", 307.5, 322.5));
        mappings.add(new AngleTitleMapping("亥", 322.5, 337.5));
    }

    public String getTitleForAngle(double angle) {
        // 将角度调整到0-360度的范围内
        angle = angle % 360;
        if (angle < 0) angle += 360;

        // 遍历映射列表，找到合适的范围
        for (AngleTitleMapping mapping : mappings) {
            if (mapping.isAngleInRange(angle)) {
                return mapping.getTitle();
            }
        }
        // The sectors cover the whole circle, so null comes back only for NaN or infinite input.
        return null;
    }

    /**
     * Prints the title for 15 degrees, which falls in the 7.5 to 22.5 sector.
     */
    public static void main(String[] args) {
        AngleToTitleMapper mapper = new AngleToTitleMapper();
        // 测试代码
        double testAngle = 15; // 测试角度
        String title = mapper.getTitleForAngle(testAngle);
        System.out.println("The title for angle " + testAngle + " is: " + title);
    }
}
