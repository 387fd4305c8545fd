/*
 * Holds static helpers: a dotted version-number comparison, a builder that turns the def_cities
 * string array into Person entries, each with a sort letter and two-letter initials taken from the
 * pinyin of the name's first two characters, and a simulated back-key release for an activity.
 */
package com.brateza.loan.util;

import android.app.Activity;
import android.view.KeyEvent;

import com.brateza.loan.R;
import com.brateza.loan.TApplication;
import com.brateza.loan.model.Person;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class AppUtil {
    /**
     * 版本比较
     * @param version1
     * @param version2
     * @return 如果version1版本号>version2版本号返回1；如果version1版本号<version2版本号返回-1；等于返回0
     */
     public static int compareVersions(String version1,String version2){
        int comparisonResult=0;
        if(version1.equals(version2)){
            return comparisonResult;
        }
        String[] version1Array=version1.split("\\.");
        String[] version2Array=version2.split("\\.");
        int minLength=Math.min(version1Array.length,version2Array.length);
        int diff=0;
        int i=0;
        for(;i<minLength;i++){
            diff=Integer.parseInt(version1Array[i])-Integer.parseInt(version2Array[i]);
            if(diff!=0){
                break;
            }
        }
        if(diff!=0){
            comparisonResult=diff>0?1:-1;
        }else{
            // At most one of these two loops can set the result, because when all shared parts
            // match, i ends at minLength and only the longer array has parts left.
            for(int j=i;j<version1Array.length;j++){
                if(Integer.parseInt(version1Array[j])>0){
                    comparisonResult=1;
                    break;
                }
            }

            for(int k=i;k<version2Array.length;k++){
                if(Integer.parseInt(version2Array[k])>0){
                    comparisonResult=-1;
                    break;
                }
            }
        }
        return comparisonResult;
    }
	
	public static List getCityList(){
		return buildIndex(TApplication.instance.getResources().getStringArray(R.array.def_cities));
	}
	
	private static List buildIndex(String[] array) {
		List cities = new ArrayList<Person>();
		CityNameHelper helper = CityNameHelper.getInstance();
        // The default output format gives lowercase readings with tone numbers, so only the first
        // character of a reading is used, and it is then upper-cased.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		for (int i = 0; i < array.length; i++) {
			Person city = new Person();
			city.setName(array[i]);
			// If the pinyin lookup throws the format exception, this getSpelling-based letter is
			// kept and the second letter stays empty.
			String firstLetter = helper.getSpelling(array[i]).substring(0, 1).toUpperCase();
			String secondLetter = "";
            char[] chars = array[i].toCharArray();
            try {
                String[] firstArray = PinyinHelper.toHanyuPinyinStringArray(
						chars[0], format);
				// Reading chars[1] assumes every name has at least two characters, or an
				// index exception is thrown.
				String[] secondArray = PinyinHelper.toHanyuPinyinStringArray(
						chars[1], format);
                // 多音字“重”取第二个读音
                if (chars[0] == '重') {
                    firstLetter = String.valueOf(firstArray[1].charAt(0));
                } else {
                    firstLetter = String.valueOf(firstArray[0].charAt(0));
                }
				secondLetter = String.valueOf(secondArray[0].charAt(0));

				secondLetter = secondLetter.toUpperCase();
				firstLetter = firstLetter.toUpperCase();
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                ErrorReporter.report(TApplication.instance.getApplicationContext(), e);
            }
            // A first letter outside A–Z files the city under "#", and that city gets no initials.
            if (firstLetter.matches("[A-Z]")) {
                city.setSortLetter(firstLetter.toUpperCase());
				// The two-letter key such as "CQ" is stored as the initials only when both are
				// letters.
				if (secondLetter.matches("[A-Z]")){
					city.setInitials(firstLetter + secondLetter);
				}
            } else {
                city.setSortLetter("#");
            }
            cities.add(city);
                }
		return cities;
	}
	
	public static void pressBack(Activity activity){
		// Only onKeyUp is called, with an ACTION_UP event marked as tracked, as the system marks a
		// back press, so the activity's default handling goes back.
		activity.onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent.changeFlags(new KeyEvent(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_BACK), KeyEvent.FLAG_TRACKING));
	}
}
