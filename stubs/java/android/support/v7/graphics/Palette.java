// Stand-in for the support library's Palette: swatches found by bucketing a bitmap's pixels by lightness, saturation and hue.
package android.support.v7.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class Palette {
    private static final int VIBRANT = 0;
    private static final int DARK_VIBRANT = 1;
    private static final int LIGHT_VIBRANT = 2;
    private static final int MUTED = 3;
    private static final int DARK_MUTED = 4;
    private static final int HUE_SECTORS = 12;
    private static final int MAX_SAMPLES = 10000;

    private final Swatch[] swatches;

    private Palette(Swatch[] swatches) {
        this.swatches = swatches;
    }

    /**
     * Each sampled pixel that is not near black or white falls into one kind (vibrant when its
     * saturation is at least 0.35, else muted; dark below lightness 0.3, light above 0.7) and one of twelve hue
     * sectors. A kind's swatch is the mean colour of its most populous sector; none when no pixel fell in it.
     */
    public static Palette generate(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int step = Math.max(1, pixels.length / MAX_SAMPLES);
        int buckets = 5 * HUE_SECTORS;
        int[] count = new int[buckets];
        long[] red = new long[buckets];
        long[] green = new long[buckets];
        long[] blue = new long[buckets];
        float[] hsl = new float[3];
        for (int p = 0; p < pixels.length; p += step) {
            int color = pixels[p];
            if (Color.alpha(color) < 128) {
                continue;
            }
            toHsl(color, hsl);
            int kind = kind(hsl[1], hsl[2]);
            if (kind < 0) {
                continue;
            }
            int bucket = kind * HUE_SECTORS + Math.min(HUE_SECTORS - 1, (int) (hsl[0] / (360f / HUE_SECTORS)));
            count[bucket]++;
            red[bucket] += Color.red(color);
            green[bucket] += Color.green(color);
            blue[bucket] += Color.blue(color);
        }
        Swatch[] swatches = new Swatch[5];
        for (int kind = 0; kind < 5; kind++) {
            int best = -1;
            for (int bucket = kind * HUE_SECTORS; bucket < (kind + 1) * HUE_SECTORS; bucket++) {
                if (count[bucket] > 0 && (best < 0 || count[bucket] > count[best])) {
                    best = bucket;
                }
            }
            if (best >= 0) {
                int n = count[best];
                swatches[kind] = new Swatch(Color.rgb((int) (red[best] / n), (int) (green[best] / n), (int) (blue[best] / n)), n);
            }
        }
        return new Palette(swatches);
    }

    // The kind of a colour, or -1 for near black, near white and light muted colours, which no swatch takes.
    private static int kind(float saturation, float lightness) {
        if (lightness < 0.05f || lightness > 0.95f) {
            return -1;
        }
        if (saturation >= 0.35f) {
            return lightness < 0.3f ? DARK_VIBRANT : lightness > 0.7f ? LIGHT_VIBRANT : VIBRANT;
        }
        return lightness < 0.3f ? DARK_MUTED : lightness > 0.7f ? -1 : MUTED;
    }

    private static void toHsl(int color, float[] hsl) {
        float r = Color.red(color) / 255f;
        float g = Color.green(color) / 255f;
        float b = Color.blue(color) / 255f;
        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        float delta = max - min;
        float lightness = (max + min) / 2f;
        float hue = 0f;
        float saturation = 0f;
        if (delta > 0f) {
            saturation = delta / (1f - Math.abs(2f * lightness - 1f));
            if (max == r) {
                hue = ((g - b) / delta) % 6f;
            } else if (max == g) {
                hue = (b - r) / delta + 2f;
            } else {
                hue = (r - g) / delta + 4f;
            }
            hue *= 60f;
            if (hue < 0f) {
                hue += 360f;
            }
        }
        hsl[0] = hue;
        hsl[1] = saturation;
        hsl[2] = lightness;
    }

    public Swatch getVibrantSwatch() {
        return swatches[VIBRANT];
    }

    public Swatch getDarkVibrantSwatch() {
        return swatches[DARK_VIBRANT];
    }

    public Swatch getLightVibrantSwatch() {
        return swatches[LIGHT_VIBRANT];
    }

    public Swatch getMutedSwatch() {
        return swatches[MUTED];
    }

    public Swatch getDarkMutedSwatch() {
        return swatches[DARK_MUTED];
    }

    /** One colour and how many sampled pixels it stands for. */
    public static final class Swatch {
        private final int rgb;
        private final int population;

        public Swatch(int rgb, int population) {
            this.rgb = rgb;
            this.population = population;
        }

        public int getRgb() {
            return rgb;
        }

        public int getPopulation() {
            return population;
        }
    }
}
