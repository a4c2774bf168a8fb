package com.example.meiyue.modle.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Names that do not repeat, e.g. for photo files: the prefix, the time to the millisecond and a
 * random number, like "T20240101120000123_4821".
 */
public class UniqueStrCreator {

    private static final Random RANDOM = new Random();

    private UniqueStrCreator() {
    }

    public static String createUniqueString(String prefix) {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
        return (prefix == null ? "" : prefix) + time + "_" + (1000 + RANDOM.nextInt(9000));
    }
}
