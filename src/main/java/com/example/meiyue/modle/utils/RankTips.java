/*
 * Picks a fixed message string to show when a rank changes. The public entry point takes a
 * direction flag and a rank and routes to one of two switch lookups. Each lookup maps specific
 * rank numbers onto its own constants and falls back to a default message for any other rank. The
 * class holds no mutable state, so calls need no setup and no particular order.
 */
package com.example.meiyue.modle.utils;

/**
 * Each UP_n or DOWN_n constant is the message for rank n in that direction. The switches refer to
 * them by hand, so renumbering a constant means changing its case label too.
 */
public class RankTips {

	private final static String UP_1 = "王者之冠（皇冠、皇冠)五官刀刻般俊美，威震天下的王者之气。";

	private final static String UP_2 = "第二名就是头号赢家，二虎天下，勇者胜";

	private final static String UP_3 = "三国鼎立，巅峰之战，兄弟挺住";

	private final static String UP_4 = "小主，你打进四强---威武";

	private final static String UP_5 = "面对四强，有几次博，莫到白头还未博。";

	private final static String UP_6 = "666主人，雄起";

	private final static String UP_7 = "最有效的资本是我们的精湛的手艺，它24小时不间段地为我们找客户。";

	private final static String UP_8 = "你的双手为客户呈现最珍贵的礼物，好的手艺一定会成为你工作最大的资产。";

	private final static String UP_9 = "沉住气，全力耕耘，才能收获这一刻惊喜，恭喜又进阶~";

	private final static String UP_10 = "Duang~!你的牛X值得撒个万把块彩蛋，十强，十强，你奏是十强";

	private final static String UP_11 = "怎么得如此手艺，有一双神奇的手。";

	private final static String UP_12 = "小主恭喜你冲进12强 无不使人深深崇拜你。";

	private final static String UP_13 = "膜拜膜拜，成绩惊人，主人最近帅呆了";

	private final static String UP_14 = "在人流中，我一眼就发现了你，我不敢说你是他们中最优秀的一个，可我敢说你是他们中最出色的一个。";

	private final static String UP_15 = "主人，走到现在真不容易，小主由衷佩服";

	private final static String UP_16 = "雄起~！没有到不了的巅峰";

	private final static String UP_17 = "做人，最重要的是开心，工作，最幸福的就是又前进了一步，棒呆啦~";

	private final static String UP_18 = "成功在遇奋斗不息，总是充满希望。";

	private final static String UP_19 = "保持内心的清澄明净，才能保持从容的进取之心，致奋斗的自己。";
	private final static String UP_20 = "啦啦啦~20强，看来最近作品很棒，牛~！";

	private final static String UP_21 = "主人，一鼓作气，挺进20强，看好你哟~！";

	private final static String UP_22 = "Hey guys, keep going,作品发发发，预约涨涨涨";

	private final static String UP_23 = "连过五级，很久没见这么清新脱俗的猛将了，你还能再6一点";

	private final static String UP_24 = "老板，最近怎么这么猛？棒";

	private final static String UP_25 = "最近客人做的不错嘛，进一位，666";

	private final static String UP_26 = "出手便知你是高手，看好你老铁!";

	private final static String UP_27 = "主人，猴赛雷，恭喜步入星光大道";

	/**
	 * Used by getUpTips for any rank outside 1 to 27, which includes 0, negative values and ranks
	 * of 28 or more.
	 */
	private final static String UP_DEFAULT = "小主 每一发奋的努力，必有加倍的赏赐";

	/**
	 * The falling set starts at 2 with no DOWN_1, because getDownTips has no case 1. A drop
	 * reported with rank 1 therefore gets DOWN_DEFAULT.
	 */
	private final static String DOWN_2 = "一步之遥，给我三分钟，调整状态，从新突围。";

	private final static String DOWN_3 = "胜利之舟驶抵了彼岸，唯有将汗水汇集成江河";

	private final static String DOWN_4 = "能打倒你的，只有自己，开足马力开启逆袭";

	private final static String DOWN_5 = "一不留神踢出4强，定是藏龙卧虎保持动力";

	private final static String DOWN_6 = "永不言弃，只为不留遗憾，Keep going ~!";

	private final static String DOWN_7 = "主人，不要只顾埋头工作，不顾眼前血雨腥风，搞点作品造造火啊";

	private final static String DOWN_8 = "既然选择了远方，便只顾风雨兼程，雄起~";

	private final static String DOWN_9 = "在我面前炫耀名次，哼，容我再去做两位客人来！";

	private final static String DOWN_10 = "一言不合就奋斗，一点后退猛搬砖，10强妥妥的";

	private final static String DOWN_11 = "快快使出洪荒之力，重回10强";

	private final static String DOWN_12 = "万丈高楼平地起，辉煌只能靠自己，老铁，HOLD住！";

	private final static String DOWN_13 = "来点心机作品，撩一下美眉们悸动的心";

	private final static String DOWN_14 = "如果你有鸭梨（压力），把它放进冰箱里，它就会成为冻梨（动力）";

	private final static String DOWN_15 = "要好好干，不然人家会说，那个人除了帅一无是处";

	private final static String DOWN_16 = "卷起裤腿，甩开膀子，苦干实干才能星光灿烂";

	private final static String DOWN_17 = "好，我们先定个小目标，来个十强先";

	private final static String DOWN_18 = "一时的后退往往可以通过不屈的搏击，逆袭上位";

	private final static String DOWN_19 = "这个时间对你提升人气最好的方法，就是多些优质的作品。";

	private final static String DOWN_20 = "积极的人在每一个困难中看到了机会，在每一个机会，消极的人看到了某种忧患，雄起主人";

	private final static String DOWN_21 = "人生在勤，不索何获，作品发了没？";

	private final static String DOWN_22 = "总是鼓励自己，去拼搏才能胜利。";

	private final static String DOWN_23 = "小主 伟大之所以伟大，因为他逆境与他人共存，别人失去了信心，他却下决心实现自己的目标。";

	private final static String DOWN_24 = "如果你希望更高的人气，就必须去发布更多的优质作品。";

	private final static String DOWN_25 = "相信自己，梦想在你手中这是你的天地";

	private final static String DOWN_26 = "哎哟喂，快出围了喂，老铁，麻利点儿";

	private final static String DOWN_27 = "主人，小心，前进一步是阳光，后退一步是忧桑";

	/**
	 * Covers every falling rank outside 2 to 27, which includes 1, 0, negative values and ranks
	 * above 27.
	 */
	private final static String DOWN_DEFAULT = "小主 如果你希望更高的人气，就必须去发布更多的优质作品。每一发奋的努力，必有加倍的赏赐";

	/**
	 * 排名上升用getTips(true,排名),排名下降用getTips(false,排名)
	 */
	public static String getTips(boolean isUp, int rank) {
		// Only isUp selects the table, and rank is passed through unchanged. For example, rank 5
		// yields UP_5 when rising and DOWN_5 when falling.
		if (isUp) {
			return getUpTips(rank);
		} else {
			return getDownTips(rank);
		}
	}

	/**
	 * Maps ranks 1 to 27 onto UP_1 through UP_27 by exact match, with no range arithmetic. For
	 * example, rank 10 hits case 10 and returns UP_10, while rank 28 hits default and returns
	 * UP_DEFAULT.
	 */
	private static String getUpTips(int rank) {
		// The null start value never escapes. Every case, including default, assigns tips before
		// its break, so the method always returns one of the constants.
		String tips = null;
		switch (rank) {
		case 1:
			tips = UP_1;
			break;
		case 2:
			tips = UP_2;
			break;
		case 3:
			tips = UP_3;
			break;
		case 4:
			tips = UP_4;
			break;
		case 5:
			tips = UP_5;
			break;
		case 6:
			tips = UP_6;
			break;
		case 7:
			tips = UP_7;
			break;
		case 8:
			tips = UP_8;
			break;
		case 9:
			tips = UP_9;
			break;
		case 10:
			tips = UP_10;
			break;
		case 11:
			tips = UP_11;
			break;
		case 12:
			tips = UP_12;
			break;
		case 13:
			tips = UP_13;
			break;
		case 14:
			tips = UP_14;
			break;
		case 15:
			tips = UP_15;
			break;
		case 16:
			tips = UP_16;
			break;
		case 17:
			tips = UP_17;
			break;
		case 18:
			tips = UP_18;
			break;
		case 19:
			tips = UP_19;
			break;
		case 20:
			tips = UP_20;
			break;
		case 21:
			tips = UP_21;
			break;
		case 22:
			tips = UP_22;
			break;
		case 23:
			tips = UP_23;
			break;
		case 24:
			tips = UP_24;
			break;
		case 25:
			tips = UP_25;
			break;
		case 26:
			tips = UP_26;
			break;
		case 27:
			tips = UP_27;
			break;
		// Catches every int with no explicit case, so no rank value can fall through unassigned.
		default:
			tips = UP_DEFAULT;
			break;
		}
		return tips;
	}

	/**
	 * Works the same way as getUpTips over the DOWN constants, but its cases begin at 2 rather
	 * than 1.
	 */
	private static String getDownTips(int rank) {
		String tips = null;
		// Rank 27 returns DOWN_27, and rank 1 or 30 both reach default and return DOWN_DEFAULT.
		switch (rank) {
		case 2:
			tips = DOWN_2;
			break;
		case 3:
			tips = DOWN_3;
			break;
		case 4:
			tips = DOWN_4;
			break;
		case 5:
			tips = DOWN_5;
			break;
		case 6:
			tips = DOWN_6;
			break;
		case 7:
			tips = DOWN_7;
			break;
		case 8:
			tips = DOWN_8;
			break;
		case 9:
			tips = DOWN_9;
			break;
		case 10:
			tips = DOWN_10;
			break;
		case 11:
			tips = DOWN_11;
			break;
		case 12:
			tips = DOWN_12;
			break;
		case 13:
			tips = DOWN_13;
			break;
		case 14:
			tips = DOWN_14;
			break;
		case 15:
			tips = DOWN_15;
			break;
		case 16:
			tips = DOWN_16;
			break;
		case 17:
			tips = DOWN_17;
			break;
		case 18:
			tips = DOWN_18;
			break;
		case 19:
			tips = DOWN_19;
			break;
		case 20:
			tips = DOWN_20;
			break;
		case 21:
			tips = DOWN_21;
			break;
		case 22:
			tips = DOWN_22;
			break;
		case 23:
			tips = DOWN_23;
			break;
		case 24:
			tips = DOWN_24;
			break;
		case 25:
			tips = DOWN_25;
			break;
		case 26:
			tips = DOWN_26;
			break;
		case 27:
			tips = DOWN_27;
			break;
		// Catches 1 as well as all out-of-range ranks, so this method also never returns null.
		default:
			tips = DOWN_DEFAULT;
			break;
		}
		return tips;
	}

}
