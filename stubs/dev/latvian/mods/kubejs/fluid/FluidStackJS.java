// Stand-in for KubeJS's FluidStackJS: what Fluid.of(id, amount) gives a script.
package dev.latvian.mods.kubejs.fluid;

/**
 * Holds only a fluid id and an amount, with none of the NBT or chance that KubeJS's FluidStackJS
 * has.
 */
public class FluidStackJS {

	private final String id;
	private final long amount;

	private FluidStackJS(String id, long amount) {
		this.id = id;
		this.amount = amount;
	}

	public static FluidStackJS of(String id, long amount) {
		return new FluidStackJS(id, amount);
	}

	public String getId() {
		return id;
	}

	public long getAmount() {
		return amount;
	}

	@Override
	public String toString() {
		return amount + "mB " + id;
	}
}
