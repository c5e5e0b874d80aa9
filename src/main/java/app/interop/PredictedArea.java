/*
 * Immutable axis-aligned box with value equality. Its area is reported only when the box lies
 * inside the unit square with a positive width and height.
 */
package app.interop;

public final class PredictedArea {
    public final float xMax;

    public final float xMin;

    public final float yMax;

    public final float yMin;

    public PredictedArea(float xMin, float yMin, float xMax, float yMax) {
        this.xMin = xMin;
        this.yMin = yMin;
        this.xMax = xMax;
        this.yMax = yMax;
    }

    public final float area() {
        // An invalid box gives 0 instead of a negative or out-of-range product; (0.1, 0.2, 0.5,
        // 0.6) gives 0.4 × 0.4 = 0.16, while xMin 0.5 with xMax 0.5 gives 0.
        if (!every()) {
            return 0.0f;
        }
        return (this.xMax - this.xMin) * (this.yMax - this.yMin);
    }

    /**
     * True only when 0 <= xMin < xMax <= 1 and 0 <= yMin < yMax <= 1. A NaN in any bound fails its
     * comparison and gives false.
     */
    public final boolean every() {
        float left = this.xMin;
        if (left >= 0.0f) {
            float right = this.xMax;
            if (left < right && right <= 1.0f) {
                float top = this.yMin;
                if (top >= 0.0f) {
                    float bottom = this.yMax;
                    if (top < bottom && bottom <= 1.0f) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PredictedArea) {
            PredictedArea predictedArea = (PredictedArea) obj;
            // Compares raw float bits, so NaN equals NaN and 0.0 differs from -0.0, which keeps
            // equals consistent with hashCode. The last term compares a constant with itself and
            // is always true.
            if (Float.floatToIntBits(this.xMin) == Float.floatToIntBits(predictedArea.xMin) && Float.floatToIntBits(this.yMin) == Float.floatToIntBits(predictedArea.yMin) && Float.floatToIntBits(this.xMax) == Float.floatToIntBits(predictedArea.xMax) && Float.floatToIntBits(this.yMax) == Float.floatToIntBits(predictedArea.yMax) && Float.floatToIntBits(0.0f) == Float.floatToIntBits(0.0f)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the four bounds' bits by xor-then-multiply with 1000003. It ends with the bits
        // of 0.0f, which are zero, so the final xor leaves the value unchanged.
        return ((((((((Float.floatToIntBits(this.xMin) ^ 1000003) * 1000003) ^ Float.floatToIntBits(this.yMin)) * 1000003) ^ Float.floatToIntBits(this.xMax)) * 1000003) ^ Float.floatToIntBits(this.yMax)) * 1000003) ^ Float.floatToIntBits(0.0f);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PredictedArea{xMin=");
        sb.append(this.xMin);
        sb.append(", yMin=");
        sb.append(this.yMin);
        sb.append(", xMax=");
        sb.append(this.xMax);
        sb.append(", yMax=");
        sb.append(this.yMax);
        // confidenceScore is always printed as 0.0, because no field holds it.
        sb.append(", confidenceScore=");
        sb.append(0.0f);
        sb.append("}");
        return sb.toString();
    }
}
