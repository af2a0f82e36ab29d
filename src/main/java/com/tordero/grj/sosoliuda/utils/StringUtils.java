/*
 * Static and instance helpers that format text for display. Span builders color, resize or link a
 * range of text, either returning it or setting it on a TextView. Converters turn integer amounts,
 * step counts, durations, prices and addresses into grouped or unit-suffixed strings. Small checks
 * cover payment PINs and six-digit SMS codes, and a parser splits saved post content into
 * RichTextEditor.EditData items. The class has no fields, so calls share no state, and several
 * methods repeat the same comma-grouping loop or reuse getMOneyKeepTwo.
 */
package com.tordero.grj.sosoliuda.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.view.editortext.RichTextEditor;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {



	/**
	 * Wraps myStr and attaches the click span over [startNumber, stopNumber); with
	 * EXCLUSIVE_EXCLUSIVE, text inserted later at either boundary is not covered. This and setURL
	 * and setTel need an instance, unlike the static helpers.
	 */
	public SpannableString setString(String myStr, int startNumber, int stopNumber,ClickableSpan clickableSpan) {
		SpannableString spannableString  = new SpannableString(myStr);
		spannableString.setSpan(clickableSpan , startNumber, stopNumber,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spannableString;

	}


	/**
	 * Color and absolute size are set over the same range, so both styles always cover exactly the
	 * same characters; indices outside myStr make setSpan throw.
	 */
	public static SpannableString setStringBuffer(String myStr, int startNumber, int stopNumber,
												  AbsoluteSizeSpan  fontsize,ForegroundColorSpan foregroundColor) {
		SpannableString spannableString  = new SpannableString(myStr);
		spannableString.setSpan(foregroundColor, startNumber, stopNumber, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(fontsize, startNumber, stopNumber,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;

	}
	/**
	 *  改变TextView的内容的某个部分的颜色
	 */
	public static void  setTextContentStyle(Context context, TextView text, String textContent, int bgColor,int start,int end) {
		// bgColor is a color resource id, resolved through the context, not a color value; the
		// resolved color is applied as the text foreground.
		int blue = context.getResources().getColor(bgColor);
		SpannableStringBuilder builder = new SpannableStringBuilder(textContent);
		ForegroundColorSpan foregroundColor = new ForegroundColorSpan(blue);
		builder.setSpan(foregroundColor, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		text.setText(builder);
	}

	/**
	 *  改变TextView的内容的某个部分的颜色
	 */
	public static void  setTextContentStyle1(Context context, TextView text, String textContent, int bgColor,int start,int end) {
		int blue = context.getResources().getColor(bgColor);
		SpannableStringBuilder builder = new SpannableStringBuilder(textContent);
		ForegroundColorSpan foregroundColor = new ForegroundColorSpan(blue);
		// Differs from setTextContentStyle only in the INCLUSIVE end, so text later inserted at
		// position end takes on the color too.
		builder.setSpan(foregroundColor, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		text.setText(builder);
	}



	/**
	 *改变TextView的内容的某个部分的大小
	 */
	public static void setTextContentFontSize(Context context, TextView text, String textContent, float size ,int start, int end){

		SpannableStringBuilder builder = new SpannableStringBuilder(textContent);
		// size is a multiplier of the TextView's current text size, e.g. 1.5f makes the range half
		// again as large.
		RelativeSizeSpan fontSizeSpan = new RelativeSizeSpan(size);
		builder.setSpan(fontSizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		text.setText(builder);

	}


	public SpannableString setURL(String myStr, int startNumber, int stopNumber,String url) {
		SpannableString spannableString  = new SpannableString(myStr);
		URLSpan urlSpan = new URLSpan(url);
		spannableString.setSpan(urlSpan , startNumber, stopNumber,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spannableString;

	}

	public SpannableString setTel(String myStr, int startNumber, int stopNumber,String url) {
		SpannableString spannableString  = new SpannableString(myStr);
		// The tel: scheme is prefixed so the span's URI is a phone number rather than a web
		// address when clicked.
		URLSpan urlSpan = new URLSpan("tel:"+url);
		spannableString.setSpan(urlSpan , startNumber, stopNumber,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;

	}


	/**
	 * 金币 转换 金额
	 * @param allmoney 分
	 */
	public static String getAllMoneyStr(int allmoney, boolean showSym){

		// The sign is picked before Math.abs, and showSym decides whether it is printed. With 100
		// 厘 to the 分 and 100 分 to the 枚, 12345 gives +1枚23分45厘 and -250 gives -2分50厘.
		// Math.abs(Integer.MIN_VALUE) stays negative, so that input lands in the zero branch.
		String sym = "";
		if(allmoney < 0){
			sym = "-";
		}else if(allmoney > 0){
			sym = "+";
		}else{
			sym = "";
		}
		allmoney = Math.abs(allmoney);
		if(allmoney <= 0){//0枚
			return (!showSym ? "" : sym)+0+"枚";
		}else if(allmoney < 100){//n厘
			return (!showSym ? "" : sym)+allmoney+"厘";
		}else if(allmoney >= 100 && allmoney < 10000){//n分n厘
			return (!showSym ? "" : sym)+(allmoney/100)+"分"+allmoney%100+"厘";
		}else if(allmoney >= 10000){//n枚n分n厘
			return (!showSym ? "" : sym)+(allmoney/10000)+"枚"+(allmoney%10000/100)+"分"+allmoney%100+"厘";
		}else{//0枚
			return (!showSym ? "" : sym)+0+"枚";
		}
	}


	//获取抵扣比例
	public static String getDiscount(String allmoney){
		String discount;
		if(TextUtils.isEmpty(allmoney)){
			return "0";
		}
		// Counts whole units of 10000 only: "25000" gives "2", anything below 10000 gives "0".
		// Text that is not an integer makes parseInt throw NumberFormatException.
		if(Integer.parseInt(allmoney) >= 10000){
			discount = (Integer.parseInt(allmoney)/10000)+"";
		}else{
			discount = "0";
		}
		return discount;
	}



	public static String getCalorie(int num) {
		return getCalorie(num, " cal");
	}

	/**
	 * Ceiling division by 21: 42 gives 2, 43 gives 3, and 0 gives 0. egg is appended as the unit
	 * suffix.
	 */
	public static String getCalorie(int num, String egg) {
		// 每21步算1卡，不足21步按1卡计
		return String.valueOf(num / 21 + ((Integer.valueOf(num % 21)==0)?0:1)) + egg;
	}

	/**
	 * 获取距离
	 *
	 *  * 1 m = 100 cm = 1000 mm
	 *  * 1步   = 70 厘米  步伐小时"考虑到不同人的情况，一般设置在0.6~0.95米"
	 */
	public static String getSistance(int step) {
		// Each step counts as 0.70 m, and dividing by 1000 turns metres into kilometres, so 1500
		// steps give 1.05 before the 0.00 pattern is applied.
		return (DateUtil.getObjToString((step*0.70)/1000, "0.00")) + " km";
	} public static String getSistance(int step, String size) {
		return (DateUtil.getObjToString((step*0.70)/1000, "0.00")) + size;
	}

	/**
	 * Uses 10 minutes per 1000 steps. The integer division drops partial thousands first, so 2999
	 * steps give 20 min, and 9000 steps give 90 min, shown as 1h30min.
	 */
	public static String getWhenLong(int step) {
		//每10分钟 1千步伐
		int total = (step/1000*10);//分钟

		int h = total/60;
		int min = total % 60;
		return String.valueOf(h) + "h" + String.valueOf(min)+ "min";
	}
	public static String getDuration(long duration) {
		// duration is taken in seconds and cut to whole minutes, so 3725 gives 62 min, shown as
		// 1h2min; minutes are not zero-padded.
		duration = duration / 60;
		long h = duration / 60;//h
		long min = duration % 60;//min
		return String.valueOf(h) + "h" + String.valueOf(min)+ "min";
	}


	//0,000这样的格式
	public static String getSteps(String beason) {
		StringBuilder sb = new StringBuilder();
		if(TextUtils.isEmpty(beason)){
			return "0";
		}else{
			// The value is parsed only to reject zero, negative or non-numeric input (the last
			// throws). Grouping works on the original text, so "0012" becomes 0,012.
			int steps = Integer.valueOf(beason);
			if(steps <= 0){
				return "0";
			}
		}

		for (int i = 0; i < beason.length(); i++) {
			// A comma follows a digit whenever the count of digits to its right is a positive
			// multiple of 3. For "1234567" that is after indexes 0 and 3, giving 1,234,567.
			if (i != beason.length() - 1 && (beason.length() - 1 - i) % 3 == 0) {
				sb.append(beason.charAt(i)+",");
			} else {
				sb.append(beason.charAt(i));
			}
		}
		return sb.toString();
	}

	/**
	 * 获取排名(万步)
	 */
	public static String getStepWan(String beason){
		StringBuilder sb = new StringBuilder();
		if(TextUtils.isEmpty(beason)){
			return "0";
		}
		int steps = Integer.valueOf(beason);
		if(steps <= 0){
			return "0";
		}
		// Up to four digits are grouped as in getSteps, so "9999" becomes 9,999. Longer counts
		// become whole ten-thousands with 万, so 123456 gives 12万.
		if (beason.length() <= 4) {
			for (int i = 0; i < beason.length(); i++) {
				if (i != beason.length() - 1 && (beason.length() - 1 - i) % 3 == 0) {
					sb.append(beason.charAt(i)+",");
				} else {
					sb.append(beason.charAt(i));
				}
			}
			return sb.toString();
		} else {
			int wan = steps/10000;
		return wan + "万";
		}
	}




	/**
	 * 截取6位数验证码
	 * @param patternContent
	 */
	public static String patternCode(String patternContent){
		if(TextUtils.isEmpty(patternContent)){
			return "";
		}
		// Matches exactly six digits with no digit directly before or after. In "code 123456." it
		// finds 123456, a seven-digit run gives no match, and the first qualifying run wins.
		String patternCoder = "(?<!\\d)\\d{6}(?!\\d)";
		Pattern p = Pattern.compile(patternCoder);
		Matcher matcher = p.matcher(patternContent);
		if (matcher.find())
			return matcher.group();
		return "";
	}

	public static String getNickName(String moboile, String nickName){
		String tempNick = "溜友";
		// The literal text null counts as missing. Without a nickname, the default gets the last
		// four characters of the mobile, e.g. ending 5678 gives 溜友5678; a mobile of four or fewer
		// characters leaves just 溜友.
		if(TextUtils.isEmpty(nickName) || "null".equals(nickName)){
			if(TextUtils.isEmpty(moboile) || "null".equals(moboile)){

			}else{
				if(moboile.length() > 4){
					tempNick = "溜友"+moboile.substring(moboile.length()-4);
				}
			}
		}else{
			tempNick = nickName;
		}
		return tempNick;
	}



	/**
	 * 检查密码强度
	 */
	public static  boolean checkPayPassword(String pwd){

		//false表示密码弱,true表示密码安全
		if(equalStr(pwd)||isOrderNumeric(pwd)||isOrderNumeric_(pwd)){
			// Weak means every character is the same (111111) or the digits step up or down by one
			// (123456, 654321). pwd must be non-empty, and a non-digit that reaches the sequence
			// checks throws NumberFormatException.
			return false;
		}
		return true;
	}


	/**
	 * 判断字符串中的元素是相同
	 */
	public static boolean equalStr(String numOrStr){

		boolean flag = true;
		// charAt(0) throws on an empty string. A single character counts as all-equal.
		char frist = numOrStr.charAt(0);

		for(int i = 0; i < numOrStr.length(); i++){
			if(frist != numOrStr.charAt(i)){
				flag = false;
				break;
			}
		}

		return flag;
	}

	/**
	 * 判断字符串是否是顺子(递增)
	 */
	public static boolean isOrderNumeric(String numOrStr){

		boolean flag = true;

		for(int i = 0; i < numOrStr.length(); i++){

			if(i > 0){
				// 从第二个开始比较
				int num = Integer.parseInt(""+numOrStr.charAt(i));
				int num_ = Integer.parseInt("" + numOrStr.charAt(i-1)) + 1;

				if(num != num_){
					flag = false;
					break;
				}
			}
		}

		return flag;
	}


	/**
	 * 判断字符串是否是顺子(递减)
	 */
	public static boolean isOrderNumeric_(String numOrStr){

		boolean flag = true;

		for(int i = 0; i < numOrStr.length(); i++){

			if(i > 0){
				// 从第二个开始比较
				int num = Integer.parseInt(""+numOrStr.charAt(i));
				// Mirror of isOrderNumeric, where each digit must be one less than the previous,
				// so 9876 passes.
				int num_ = Integer.parseInt("" + numOrStr.charAt(i-1)) - 1;

				if(num != num_){
					flag = false;
					break;
				}
			}
		}

		return flag;
	}


	public static String getBankNumber(String bankNum) {
		StringBuilder sb = new StringBuilder();
		// Inputs under 8 characters give an empty string. Otherwise the first and last four stay
		// visible and each middle character becomes *, so a 16-digit number keeps 4 + 4 digits
		// around 8 stars.
		if(bankNum.length() < 8){

		}else{
			String startStr = bankNum.substring(0,4);
			String endStr = bankNum.substring(bankNum.length() - 4);
			for (int i = 0; i < bankNum.length() - 8; i++) {
				sb.append("*");
			}
			return startStr + sb.toString() + endStr;
		}
		return "";
	}






	/**
	 * 5,000,000这样的格式0.00
	 * @param money
	 */
	public static String getMOney(String money){
		StringBuilder sb = new StringBuilder();
		String mTeampMoney=".00";
		//金币一般是不会有小数
		if(money.contains(".")){
			// A decimal part is taken to be exactly the dot plus two digits. The last three
			// characters are kept and removed from the integer part, so 1234567.50 gives
			// +1,234,567.50, while input without a dot gets .00.
			mTeampMoney = money.substring(money.length() - 3);
			money = money.replace(mTeampMoney,"");
		}
		if(TextUtils.isEmpty(money)){
			return "+"+"0.00";
		}else{
			int steps = Integer.valueOf(money);
			// Any integer part not above zero is shown as +0 followed by the kept decimals.
			if(steps <= 0){
				return "+"+"0"+mTeampMoney;
			}
		}

		for (int i = 0; i < money.length(); i++) {
			if (i != money.length() - 1 && (money.length() - 1 - i) % 3 == 0) {
				sb.append(money.charAt(i)+",");
			} else {
				sb.append(money.charAt(i));
			}
		}

		return "+"+sb.toString()+mTeampMoney;

	}


	/**
	 * 保留两位小数
	 * @param money
	 */
	public static String getMOneyKeepTwo(String money){
		if(TextUtils.isEmpty(money)){
			return "0.00";
		}
		int index = money.indexOf(".");
		String tempStr = "";
		int len = money.length();
		// Pads or cuts to two decimals depending on how many characters follow the dot: 5. gives
		// 5.00, 5.1 gives 5.10, 5.123 gives 5.12 (cut, not rounded), and 5 gives 5.00. The four
		// ifs never overlap because len-index has one value.
		if(index != -1){
			if(len-index == 1){
				tempStr = money + "00";
			}if(len-index == 2){
				tempStr = money + "0";
			}if(len-index == 3){
				tempStr = money;
			}if(len-index > 3){
				tempStr = money.substring(0, index + 3);
			}
		}else{
			tempStr = money + ".00";
		}
		return tempStr;
	}

	/**
	 * 获得数字的下标
	 * @param str
	 */
	public static List<Integer> getNumPoint(String str){
		List<Integer> indexList = new ArrayList<>();
		for(int i = 0; i < str.length(); i++){
			char c = str.charAt(i);
			// Character.isDigit also accepts non-ASCII digits such as full-width ones, so their
			// positions are listed too.
			if(Character.isDigit(c)){
				indexList.add(i);
			}
		}
		return indexList;
	}


	/**
	 * 计算字符串长度
	 * @param strParameter
	 */
	public static int getStrByLength(String strParameter){
		String strTemp = strParameter;
		// Each character above 0xFF, such as a CJK character, is replaced by two, so it counts
		// double: "ab中" gives 4.
		strTemp = strTemp.replaceAll("[^\\x00-\\xff]", "**");
		return strTemp .length();
	}


	/**
	 * 区间价格
	 * @param price
	 */
	public static String getPrice_range(String price){
		String tempStr = price;
		// A range such as 10-20.5 is formatted on each side, giving ¥10.00-¥20.50. A single price
		// gets ¥ only if it has none, so a price that already contains ¥ comes back unchanged.
		if(price.indexOf("-") != -1){
			int index = price.indexOf("-");
			String strOne = price.substring(0,index);
			String strTwo = price.substring(index + 1, price.length());
			tempStr = "¥" + getMOneyKeepTwo(strOne) + "-" + "¥" + getMOneyKeepTwo(strTwo);
		}else if(price.indexOf("¥")==-1){
			tempStr = "¥" + getMOneyKeepTwo(price);
		}
		return tempStr;
	}



	/**
	 * 地址转换
	 */
	public static String getLocation(String address){
		if(!TextUtils.isEmpty(address)){
			// Only the first two comma-separated parts are kept, joined by a middle dot, so a,b,c
			// gives a·b. Empty input, or input made only of commas (which splits to nothing),
			// returns null.
			String[] str = address.split(",");
			if(str!=null && str.length>=1){
				if(str.length==1){
					address = str[0];
				}else {
					address = str[0]+"·"+str[1];
				}
				return address;
			}else{
				return null;
			}
		}
		return null;
	}




    public static List<RichTextEditor.EditData> pullContent(String content) {

        // Empty content returns null, not an empty list. Each newline-separated line becomes
        // either a topic item (topicId, title) or a plain text item (inputStr), in line order.
        List<RichTextEditor.EditData> dataList = null;
        if(TextUtils.isEmpty(content)){
            return dataList;
        }
        dataList = new ArrayList<RichTextEditor.EditData>();
        String[] array = content.split("\n");

        for(int i=0; i<array.length; i++){
            String tempContent = array[i];
            // Topic parsing needs SHARE_URL, an opening <a href=" and a closing </a>. After
            // splitting on double quotes, piece 1 must be the href and piece 4 must be one
            // character followed by the title and </a>. For example <a href="…?id=42"
            // class="t">Title</a> gives topicId 42 and title Title; other layouts can throw.
            if(tempContent.contains(SosoHttp.SHARE_URL) && tempContent.contains("<a href=\"") && tempContent.contains("</a>")){
                int index = tempContent.indexOf("</a>");

                // index+4 skips the four characters of </a>. Any text after it becomes a separate
                // text item added after the topic item; with nothing after it, only the topic item
                // is added.
                if(tempContent.length()>index+4){
                    String MESSAGE = tempContent.substring(0, index+4);
                    RichTextEditor.EditData editDataMessage = new RichTextEditor.EditData();
                    String[] message = MESSAGE.split("\"");
                    String id = message[1];
                    // The topic id is everything after the last = in the href.
                    editDataMessage.topicId = id.substring(id.lastIndexOf("=")+1);
                    String titleStr = message[4];

                    editDataMessage.title = titleStr.substring(1, titleStr.lastIndexOf("</a>"));

                    String EDITTEXT = tempContent.substring(index+4);
                    RichTextEditor.EditData editDataText = new RichTextEditor.EditData();

                    editDataText.inputStr = EDITTEXT;
                    dataList.add(editDataMessage);
                    dataList.add(editDataText);
                    Log.d("luobo","解析MESSAGE："+MESSAGE);
                    Log.d("luobo","解析title："+editDataMessage.title);
                    Log.d("luobo","解析id："+editDataMessage.topicId);

                    Log.d("luobo","解析EDITTEXT："+EDITTEXT);
                }else{
					//没有文字
					String MESSAGE = tempContent;
					RichTextEditor.EditData editDataMessage = new RichTextEditor.EditData();
					String[] message = MESSAGE.split("\"");
					String id = message[1];
					editDataMessage.topicId = id.substring(id.lastIndexOf("=")+1);
					String titleStr = message[4];

					editDataMessage.title = titleStr.substring(1, titleStr.lastIndexOf("</a>"));

					dataList.add(editDataMessage);

					Log.d("luobo","解析MESSAGE："+MESSAGE);
					Log.d("luobo","解析title："+editDataMessage.title);
					Log.d("luobo","解析id："+editDataMessage.topicId);

				}

            }else{
                RichTextEditor.EditData editData = new RichTextEditor.EditData();


                String EDITTEXT = tempContent;

                editData.inputStr = EDITTEXT;
                Log.d("luobo","解析EDITTEXT："+EDITTEXT);
                dataList.add(editData);
            }
        }
        return  dataList;

    }

}
