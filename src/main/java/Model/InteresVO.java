/*
 * Holds one double, intmora, which reads 0.0 until set.
 */
package Model;

public class InteresVO {

    private double intmora;

    public double getIntmora() {
        return intmora;
    }

    public void setIntmora(double intmora) {
        this.intmora = intmora;
    }
}
