/*
 * Keeps one shared instance. Each getBitmap call draws a fresh code and replaces the stored one,
 * so getCode must be read after the bitmap it should match and before the next getBitmap.
 */
package com.fenrelia.evvorix.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Picture codes: each getBitmap() makes a new random code of four letters and digits and draws
 * it, with some noise lines, on a bitmap; getCode() is the code last drawn.
 */
public class CaptchaManager {
    private static final String CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final int LENGTH = 4;
    private static final int WIDTH = 240;
    private static final int HEIGHT = 100;

    private static CaptchaManager instance;
    private final Random random = new Random();
    private String code = "";

    public static synchronized CaptchaManager getInstance() {
        if (instance == null) {
            instance = new CaptchaManager();
        }
        return instance;
    }

    public Bitmap getBitmap() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = builder.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(242, 242, 242));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        paint.setFakeBoldText(true);
        for (int i = 0; i < LENGTH; i++) {
            paint.setColor(darkColor());
            // Integer steps put the four characters at x 20, 72, 125 and 177; baselines fall 65 to
            // 89 px down, with text 60 px tall.
            canvas.drawText(String.valueOf(code.charAt(i)), 20 + i * (WIDTH - 30) / LENGTH,
                    HEIGHT * 0.65f + random.nextInt(HEIGHT / 4), paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < 4; i++) {
            paint.setColor(darkColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    private int darkColor() {
        // Each channel stays under 160, keeping the text and lines darker than the 242 grey
        // background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
