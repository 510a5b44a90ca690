/*
 * A chromatic adaptation that hands its matrix to the base class and prints as "Bradford".
 */
package app.color;

public final class BradfordColorSpace extends ChromaticAdaptation {

    public BradfordColorSpace(float[] matrix) {
        super(matrix);
    }

    @Override
    public final String toString() {
        return "Bradford";
    }
}
