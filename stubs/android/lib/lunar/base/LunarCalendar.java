/*
 * Replacement for a renamed lunar calendar library: the day's and the hour's almanac data for a
 * date, handed on to cn.6tail:lunar.
 */
package lib.lunar.base;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class LunarCalendar {
    private final Lunar lunar;

    private LunarCalendar(Lunar lunar) {
        this.lunar = lunar;
    }

    /** The date as the device's clock reads it (cn.6tail's fromDate reads it in China's zone). */
    public static LunarCalendar fromDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return new LunarCalendar(Solar.fromYmdHms(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)).getLunar());
    }

    public String getYearName() {
        return lunar.getYearInGanZhi();
    }

    public String getMonthName() {
        return lunar.getMonthInGanZhi();
    }

    public String getDayName() {
        return lunar.getDayInGanZhi();
    }

    public String getZodiac() {
        return lunar.getYearShengXiao();
    }

    public String getWeekName() {
        return lunar.getWeekInChinese();
    }

    public int getYearNumber() {
        return lunar.getYear();
    }

    public List<String> getYiList() {
        return lunar.getDayYi();
    }

    public List<String> getJiList() {
        return lunar.getDayJi();
    }

    public List<String> getJiShenYiQu() {
        return lunar.getDayJiShen();
    }

    public List<String> getXiongShenYiJi() {
        return lunar.getDayXiongSha();
    }

    public String getWuXing() {
        return lunar.getDayNaYin();
    }

    public String getChongZodiac() {
        return lunar.getDayChongShengXiao();
    }

    public String getShenSha() {
        return lunar.getDaySha();
    }

    public String getZhiShen() {
        return lunar.getDayTianShen();
    }

    public String getXingXiu() {
        return lunar.getXiu();
    }

    public String getXingXiuGroup() {
        return lunar.getZheng();
    }

    public String getXingXiuAnimal() {
        return lunar.getAnimal();
    }

    public String getPengZuGan() {
        return lunar.getPengZuGan();
    }

    public String getPengZuZhi() {
        return lunar.getPengZuZhi();
    }

    public String getJinRiTaiShen() {
        return lunar.getDayPositionTai();
    }

    public String getJianChu() {
        return lunar.getZhiXing();
    }

    public String getHourStem() {
        return lunar.getTimeGan();
    }

    public String getHourBranch() {
        return lunar.getTimeZhi();
    }

    public String getHourAnimal() {
        return lunar.getTimeShengXiao();
    }

    public String getChongSymbol() {
        return lunar.getTimeChongShengXiao();
    }

    public String getChongGanZhi() {
        return lunar.getTimeChongGan();
    }

    public String getChongBranch() {
        return lunar.getTimeChong();
    }

    public String getShenShaHour() {
        return lunar.getTimeSha();
    }

    public String getCaiShen() {
        return lunar.getTimePositionCaiDesc();
    }

    public String getXiShen() {
        return lunar.getTimePositionXiDesc();
    }

    public String getFuShen() {
        return lunar.getTimePositionFuDesc();
    }

    public String getYangGui() {
        return lunar.getTimePositionYangGuiDesc();
    }

    public String getHourLuck() {
        return lunar.getTimeTianShenLuck();
    }

    public String getHourNote() {
        return "宜" + String.join(" ", lunar.getTimeYi()) + " 忌" + String.join(" ", lunar.getTimeJi());
    }
}
