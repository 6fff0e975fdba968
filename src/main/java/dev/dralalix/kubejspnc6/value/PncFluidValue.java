/*
 * Holds a parsed PneumaticCraft fluid as an id, a millibucket amount and a tag flag. parse turns
 * script input (a ready value, a KubeJS fluid stack, a plain or #-prefixed string, or a map) into
 * one and uses 1000 when no amount is given. toJson writes it back either as a typed ingredient or
 * as a bare stack.
 */
package dev.dralalix.kubejspnc6.value;

import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.fluid.FluidStackJS;
import dev.latvian.mods.kubejs.util.MapJS;

/**
 * Fluid amount in PnC recipe.
 */
public record PncFluidValue(
		String id,
		int amount,
		boolean tag
) {
	public static final int DEFAULT_AMOUNT = 1000;

	/** The stack form omits the "type" {"fluid"/"tag", "amount"}, The ingredient form includes "type": "pneumaticcraft:fluid" */
	public JsonObject toJson(boolean ingredient) {
		var o = new JsonObject();

		if (ingredient) {
			o.addProperty("type", "pneumaticcraft:fluid");
		}

		o.addProperty(tag ? "tag" : "fluid", id);
		o.addProperty("amount", amount);
		return o;
	}

	/**
	 * Analyses the string/stack/map/already present value.
	 * {@code null} - unclear/unsolvable entry.
	 */
	public static PncFluidValue parse(Object from) {
		if (from == null) {
			return null;
		}

		if (from instanceof PncFluidValue v) {
			return v;
		}

		if (from instanceof FluidStackJS fs) {
			// Fluid stacks always give a concrete fluid, and their amount is cast down to int.
			return new PncFluidValue(fs.getId(), (int) fs.getAmount(), false);
		}

		if (from instanceof CharSequence cs) {
			var s = cs.toString().trim();

			if (s.isEmpty()) {
				return null;
			}

			// A leading # marks a tag and is stripped, e.g. '#c:oil' gives id c:oil, amount 1000,
			// tag true.
			var tag = s.startsWith("#");
			return new PncFluidValue(tag ? s.substring(1) : s, DEFAULT_AMOUNT, tag);
		}

		var m = MapJS.of(from);

		if (m == null) {
			return null;
		}

		var amt = m.get("amount");
		// A non-numeric amount also falls back to the default instead of failing.
		var amount = amt instanceof Number n ? n.intValue() : DEFAULT_AMOUNT;
		var tagObj = m.get("tag");

		// A tag key wins over fluid or id when a map has both.
		if (tagObj != null) {
			return new PncFluidValue(tagObj.toString(), amount, true);
		}
		var idObj = m.get("fluid") != null ? m.get("fluid") : m.get("id");

		if (idObj != null) {
			return new PncFluidValue(idObj.toString(), amount, false);
		}

		return null;
	}

	@Override
	public String toString() {
		return amount + "mB " + (tag ? "#" : "") + id;
	}
}
