// Stand-in for Minecraft 1.12.2's Entity: only the members that the mod and its example call. Its box
// is 0.6 wide and 1.8 high, and move offsets the box and the position.
package net.minecraft.entity;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class Entity {

    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    // Horizontal motion: x and z.
    public double field_70159_w, field_70179_y;
    public int field_70173_aa;
    private AxisAlignedBB boundingBox;

    public Entity(World world) {
        field_70170_p = world;
    }

    // Places the entity with its feet at the point.
    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        boundingBox = new AxisAlignedBB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public AxisAlignedBB func_174813_aQ() {
        return boundingBox;
    }

    public void move(MoverType type, double x, double y, double z) {
        boundingBox = boundingBox.func_72317_d(x, y, z);
        field_70165_t += x;
        field_70163_u += y;
        field_70161_v += z;
    }
}
