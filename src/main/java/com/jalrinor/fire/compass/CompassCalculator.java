package com.jalrinor.fire.compass;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton holding 24 sectors of 15 degrees. The last field of each entry names the sector 180
 * degrees away.
 */
public class CompassCalculator {
    private static final CompassCalculator INSTANCE = new CompassCalculator();
    private List<Direction> directions;
    private static class Direction {
        String title;
        String against;
        double start;
        double end;

        Direction(String title, double start, double end,String against) {
            this.title = title;
            this.against = against;
            this.start = start;
            this.end = end;
        }
    }
    /**
     * Both ends are reduced mod 360, so an offset past 360 wraps; for example, 352.5 + 10 becomes
     * 2.5.
     */
    private static class Range {
        private double start;
        private double end;

        public Range(double start, double end) {
            this.start = start % 360;
            this.end = end % 360;
        }
    }
    private CompassCalculator() {
        directions = new ArrayList<>();
        // 添加方向范围
        directions.add(new Direction("壬", 337.5, 352.5,"丙"));
        // This sector wraps past 0.
        directions.add(new Direction("子", 352.5, 7.5,"午"));
        directions.add(new Direction("癸", 7.5, 22.5,"丁"));
        directions.add(new Direction("丑", 22.5, 37.5,"未"));
        directions.add(new Direction("艮", 37.5, 52.5,"坤"));
        directions.add(new Direction("寅", 52.5, 67.5,"申"));
        directions.add(new Direction("甲", 67.5, 82.5,"庚"));
        directions.add(new Direction("卯", 82.5, 97.5,"酉"));
        directions.add(new Direction("乙", 97.5, 112.5,"辛"));
        directions.add(new Direction("辰", 112.5, 127.5,"戌"));
        directions.add(new Direction("巽", 127.5, 142.5,"乾"));
        directions.add(new Direction("巳", 142.5, 157.5,"亥"));
        directions.add(new Direction("丙", 157.5, 172.5,"壬"));
        directions.add(new Direction("午", 172.5, 187.5,"子"));
        directions.add(new Direction("丁", 187.5, 202.5,"癸"));
        directions.add(new Direction("未", 202.5, 217.5,"丑"));
        directions.add(new Direction("坤", 217.5, 232.5,"艮"));
        directions.add(new Direction("申", 232.5, 247.5,"寅"));
        directions.add(new Direction("庚", 247.5, 262.5,"甲"));
        directions.add(new Direction("酉", 262.5, 277.5,"卯"));
        directions.add(new Direction("辛", 277.5, 292.5,"乙"));
        directions.add(new Direction("戌", 292.5, 307.5,"辰"));
        directions.add(new Direction("乾", 307.5, 322.5,"巽"));
        directions.add(new Direction("亥", 322.5, 337.5,"巳"));

    }

    public static CompassCalculator getInstance() {
        return INSTANCE;
    }

    public String getDirectionByAngle(double angle) {
        // Normalizing first lets negative angles and angles above 360 match a sector.
        angle = normalizeAngle(angle);
        for (Direction direction : directions) {
            if (isAngleInRange(angle, direction.start, direction.end)) {
                return direction.title;
            }
        }
        return null; // If no matching direction is found
    }
    public String getFacingByAngle(double angle) {
        String facingDirection = getDirectionByAngle(angle);

        Direction direction = findDirection(facingDirection);
                if (direction == null) {
            return null; // If no matching direction is found
        }
        double oppositeAngle1 = direction.start;
        double oppositeAngle2 = direction.end;
        return direction.title;
    }

    /**
     * Returns the first sector, in list order, that holds either end of the angle's sector.
     */
    public Direction getFacingDirectionByAngle(double angle) {
        String facingDirection = getDirectionByAngle(angle);

        Direction direction = findDirection(facingDirection);
        if (direction == null) {
            return null; // If no matching direction is found
        }
        double oppositeAngle1 = (direction.start  ) % 360;
        double oppositeAngle2 = (direction.end  ) % 360;
        for (Direction dir : directions) {
            if (isAngleInRange(oppositeAngle1, dir.start, dir.end) ||
                    isAngleInRange(oppositeAngle2, dir.start, dir.end)) {
                return dir;
            }
        }
        return null;
    }

    /**
     * Returns the opposite-sector name; for example, 15 degrees lies in 癸, so the result is 丁.
     */
    public String getSittingByAngle(double angle) {
        String sittingDirection = getDirectionByAngle(angle);
        Direction direction = findDirection(sittingDirection);
        Log.e("cao", "directionTitle:"+sittingDirection );

        if (direction == null) {
            return null; // If no matching direction is found
        }
        double oppositeAngle1 = direction.start;
        double oppositeAngle2 = direction.end;
        return direction.against;
    }
    /**
     * Shifts both ends of the angle's sector by 180 degrees. It returns the first sector, in list
     * order, holding either shifted end. For 15 degrees, 7.5 to 22.5 becomes 187.5 to 202.5, which
     * gives 丁.
     */
    public Direction getSittingDirectionByAngle(double angle) {
        String sittingDirection = getDirectionByAngle(angle);
        Direction direction = findDirection(sittingDirection);
        if (direction == null) {
            return null; // If no matching direction is found
        }
        double oppositeAngle1 = (direction.start + 180) % 360;
        double oppositeAngle2 = (direction.end + 180) % 360;
        for (Direction dir : directions) {
            if (isAngleInRange(oppositeAngle1, dir.start, dir.end) ||
                    isAngleInRange(oppositeAngle2, dir.start, dir.end)) {
                return dir;
            }
        }
        return null; // If no matching direction is found
    }


    /**
     * A null title matches no entry and gives null.
     */
    private Direction findDirection(String directionTitle) {
        for (Direction direction : directions) {
            if (direction.title.equals(directionTitle)) {
                return direction;
            }
        }
        return null;
    }
    /**
     * Joins the adjustment for the back (angle + 180) with the one for the facing angle. The
     * result is 正向 when both are empty or the joined text is just 亥.
     */
    public String getJianXiangByAngle(double angle) {
        String sittingDirection = getJianByAngle((angle + 180) % 360);
        String facingDirection = getJianByAngle(angle);
        String jian = sittingDirection+facingDirection;
        if (jian.isEmpty()){
            return "正向";
        }else if (jian.equals("亥")){
            return "正向";
        }else {
            return jian.replace("亥丙","壬丙").replace("亥巽","乾巽");
        }
    }
    /**
     * Splits the sector into its first, middle and last 5 degrees. The middle part gives "". The
     * first part gives the previous entry's title and the last part gives the next one. For 癸 (7.5
     * to 22.5), 10 gives 子, 15 gives "" and 20 gives 丑.
     */
    public String getJianByAngle(double angle) {
        Direction originDirection = findDirection(getDirectionByAngle(angle));
        // 将方向范围分为三段：前5度、中间5度、其余部分
        Range first = new Range(originDirection.start, originDirection.start + 5);
        Range a = new Range(originDirection.start + 5, originDirection.start + 10);
        Range b = new Range(originDirection.start + 10, originDirection.end);
        // An angle found in neither a nor b is treated as being in the first part.
        Range where = first;

        if (isAngleInRange(angle, a.start, a.end)) {
            where = a;
        } else if (isAngleInRange(angle, b.start, b.end)) {
            where = b;
        }

        String result = "";

        if (where == a) {
            return "";
        } else if (where == first) {
            int index = directions.indexOf(originDirection);
            // Adding size before subtracting one makes index 0 wrap to the last entry instead of
            // going negative.
            int beforeIndex = (index + directions.size() - 1) % directions.size();
            result = directions.get(beforeIndex).title;
        } else if (where == b) {
            int index = directions.indexOf(originDirection);
            int beforeIndex = (index + 1) % directions.size();
            result = directions.get(beforeIndex).title;
        }

        return result;
    }


    private boolean isAngleInRange(double angle, double start, double end) {
        // When start equals end the range counts as empty here.
        if (start <= end) {
            return angle >= start && angle < end;
        } else {
            return angle >= start || angle < end;
        }
    }

    /**
     * For example, -30 becomes 330 and 725 becomes 5.
     */
    private double normalizeAngle(double angle) {
        angle %= 360;
        if (angle < 0) {
            angle += 360;
        }
        return angle;
    }

}
