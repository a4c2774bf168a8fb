/*
 * Orders SortModel items by their sort letter, with "@" first and "#" last.
 */
package com.example.meiyue.modle.utils;

import com.example.meiyue.modle.net.bean.SortModel;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SortModel> {

	@Override
	public int compare(SortModel o1, SortModel o2) {
		//"@"排在最前，"#"排在最后，其余按字母顺序
		if(o1.getSortLetters().equals(o2.getSortLetters())){
			return 0;
		}
		// Checked before the "#" case, so "@" against "A" gives -1 and "#" against "A" gives 1.
		if(o1.getSortLetters().equals("@")||o2.getSortLetters().equals("#")){
			return -1;
		}else if(o1.getSortLetters().equals("#")||o2.getSortLetters().equals("@")){
			return 1;
		}else{
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}

}
