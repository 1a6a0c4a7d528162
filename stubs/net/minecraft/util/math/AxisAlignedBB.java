// Stand-in for Minecraft 1.12.2's AxisAlignedBB: a box by its min and max corners.
package net.minecraft.util.math;

public class AxisAlignedBB {

    public final double field_72340_a, field_72338_b, field_72339_c;
    public final double field_72336_d, field_72337_e, field_72334_f;

    public AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        field_72340_a = minX;
        field_72338_b = minY;
        field_72339_c = minZ;
        field_72336_d = maxX;
        field_72337_e = maxY;
        field_72334_f = maxZ;
    }

    // The box grown by the value on every side.
    public AxisAlignedBB func_186662_g(double value) {
        return new AxisAlignedBB(field_72340_a - value, field_72338_b - value, field_72339_c - value,
            field_72336_d + value, field_72337_e + value, field_72334_f + value);
    }

    // The box moved by the offset.
    public AxisAlignedBB func_72317_d(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z,
            field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    @Override
    public String toString() {
        return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> "
            + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
    }
}
