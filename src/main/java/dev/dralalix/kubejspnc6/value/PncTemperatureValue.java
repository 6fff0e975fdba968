package dev.dralalix.kubejspnc6.value;

import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.util.MapJS;

/**
 * Temperature range - {@code {min_temp?, max_temp?}}
 */
public record PncTemperatureValue(
		// Integer because there can be boundlessness, and it is defined by the absence of a border.
		Integer min,
		Integer max
) {
	/**
	 * No bounds at all.
	 */
	public static final PncTemperatureValue ANY = new PncTemperatureValue(null, null);

	/**
	 * ANY writes an empty object.
	 */
	public JsonObject toJson() {
		var o = new JsonObject();

		if (min != null) {
			o.addProperty("min_temp", min);
		}

		if (max != null) {
			o.addProperty("max_temp", max);
		}

		return o;
	}

	/**
	 * Accepts {@code null}/a number (= minimum)/a string/a map
	 * {@code {min_temp?, max_temp?}} or {@code {min?,max?}}. {@code null} is an unlimited {@link #ANY}.
	 */
	public static PncTemperatureValue parse(Object from) {
		if (from == null) {
			return ANY;
		}

		if (from instanceof PncTemperatureValue v) {
			return v;
		}

		if (from instanceof Number n) {
			// A number is only a lower bound: 300 becomes {min_temp: 300}. Decimals truncate.
			return new PncTemperatureValue(n.intValue(), null);
		}

		if (from instanceof CharSequence cs) {
			var s = cs.toString().trim();

			// A blank string and "any" both mean unbounded.
			if (s.equalsIgnoreCase("any") || s.isEmpty()) {
				return ANY;
			}

			try {
				return new PncTemperatureValue(Integer.parseInt(s), null);
			} catch (NumberFormatException e) {
				// Returning null makes the component reject the value. "1.5" also lands here.
				return null;
			}
		}

		var m = MapJS.of(from);

		if (m == null) {
			return null;
		}

		// explicit "min_temp"/"max_temp" beat the short version.
		var minObj = m.containsKey("min_temp") ? m.get("min_temp") : m.get("min");
		// containsKey, so "min_temp": null still beats "min" and leaves that bound absent.
		var maxObj = m.containsKey("max_temp") ? m.get("max_temp") : m.get("max");

		// A non-numeric value drops the bound silently instead of raising an error.
		Integer min = minObj instanceof Number n ? n.intValue() : null;
		Integer max = maxObj instanceof Number n ? n.intValue() : null;

		return new PncTemperatureValue(min, max);
	}

	/**
	 * Returns null when both bounds are acceptable, otherwise the error message.
	 */
	public String validate() {
		// Only for validation - negative temperatures are prohibited.
		if (min != null && min < 0) {
			return "min_temp must be >= 0, got " + min;
		}

		if (max != null && max < 0) {
			return "max_temp must be >= 0, got " + max;
		}

		return null;
	}

	@Override
	public String toString() {
		return "[" + (min == null ? "" : min) + "," + (max == null ? "" : max) + "]";
	}
}
