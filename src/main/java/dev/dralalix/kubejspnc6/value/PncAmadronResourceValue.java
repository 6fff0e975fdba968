package dev.dralalix.kubejspnc6.value;

import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.fluid.FluidStackJS;
import dev.latvian.mods.kubejs.util.MapJS;

/**
 * Amadron resource: item or fluid by {@code id}/{@code item}
 * (item id string, Fluid stack or map), automatically determined or explicitly specified type.
 */
public record PncAmadronResourceValue(
		String id,
		int amount,
		boolean fluid
) {

	public JsonObject toJson() {
		var o = new JsonObject();
		o.addProperty("type", fluid ? "FLUID" : "ITEM");
		o.addProperty("amount", amount);
		o.addProperty("id", id);
		return o;
	}

	public static PncAmadronResourceValue parse(Object from) {
		if (from == null) {
			return null;
		}

		if (from instanceof PncAmadronResourceValue v) {
			return v;
		}

		if (from instanceof FluidStackJS fs) {
			// A fluid stack is always of type FLUID. Its amount is narrowed to int.
			return new PncAmadronResourceValue(fs.getId(), (int) fs.getAmount(), true);
		}

		if (from instanceof CharSequence cs) {
			var s = cs.toString().trim();
			// A bare string is always an item with amount 1. "#" has no special meaning here.
			return s.isEmpty() ? null : new PncAmadronResourceValue(s, 1, false);
		}

		var m = MapJS.of(from);

		if (m == null) {
			return null;
		}

		// "id" beats "item". A key set to null counts as absent.
		var idObj = m.get("id") != null ? m.get("id") : m.get("item");

		if (idObj == null) {
			return null;
		}

		var amt = m.get("amount") != null ? m.get("amount") : m.get("count");
		// A missing or non-numeric amount becomes 1, and decimals truncate: 2.7 gives 2.
		var amount = amt instanceof Number n ? n.intValue() : 1;

		// Type comes from "type" if set, otherwise from the presence of a "fluid" field.
		boolean isFluid = false;

		var typeObj = m.get("type");

		if (typeObj != null) {
			// Any value other than "fluid" (case-insensitive) means item. The "fluid" key is then
			// ignored.
			isFluid = typeObj.toString().equalsIgnoreCase("FLUID");
		} else if (m.get("fluid") != null) {
			// "fluid" only selects the type. The id still comes from "id" or "item".
			isFluid = true;
		}

		return new PncAmadronResourceValue(String.valueOf(idObj), amount, isFluid);
	}

	@Override
	public String toString() {
		return (fluid ? "FLUID " : "ITEM ") + amount + "x " + id;
	}
}
