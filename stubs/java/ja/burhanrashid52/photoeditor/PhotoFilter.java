// Stand-in for PhotoEditor's PhotoFilter: a handful of colour filters, each a ColorMatrix.
package ja.burhanrashid52.photoeditor;

import android.graphics.ColorMatrix;

public enum PhotoFilter {
    NONE(new float[]{1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0}),
    GRAYSCALE(saturation(0)),
    SEPIA(new float[]{0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0,
            0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0}),
    NEGATIVE(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}),
    BRIGHTNESS(new float[]{1, 0, 0, 0, 48, 0, 1, 0, 0, 48, 0, 0, 1, 0, 48, 0, 0, 0, 1, 0}),
    CONTRAST(new float[]{1.5f, 0, 0, 0, -64, 0, 1.5f, 0, 0, -64, 0, 0, 1.5f, 0, -64, 0, 0, 0, 1, 0}),
    SATURATE(saturation(2));

    /**
     * Unlike the library, whose filters run as GPU image effects, each filter here is only a fixed
     * colour matrix.
     */
    private final float[] matrix;

    PhotoFilter(float[] matrix) {
        this.matrix = matrix;
    }

    private static float[] saturation(float amount) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(amount);
        return colorMatrix.getArray();
    }

    ColorMatrix colorMatrix() {
        return new ColorMatrix(matrix);
    }

    /** The colour with the 4x5 matrix applied to its red, green, blue and alpha, each kept in 0-255. */
    int apply(int color) {
        int[] in = {color >> 16 & 0xFF, color >> 8 & 0xFF, color & 0xFF, color >>> 24};
        int out = 0;
        for (int row = 0; row < 4; row++) {
            float value = matrix[row * 5 + 4];
            for (int column = 0; column < 4; column++) {
                value += matrix[row * 5 + column] * in[column];
            }
            out |= Math.max(0, Math.min(255, Math.round(value))) << (row == 3 ? 24 : 16 - row * 8);
        }
        return out;
    }
}
