/*
 * Binds an Amadron item-or-fluid resource into a KubeJS recipe slot. hasPriority decides whether a
 * raw script value looks like a resource, read hands it to PncAmadronResourceValue.parse and
 * rejects unparseable or non-positive results, and write emits the value's own JSON. The id given
 * to the constructor is also the component type name, the toString text and the prefix of every
 * error message.
 */
package dev.dralalix.kubejspnc6.component;

import com.google.gson.JsonElement;

import dev.latvian.mods.kubejs.recipe.RecipeJS;
import dev.latvian.mods.kubejs.recipe.component.ComponentRole;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.util.MapJS;
import dev.dralalix.kubejspnc6.value.PncAmadronResourceValue;

/** An Amadron resource (item or fluid). */
public class PncAmadronResourceComponent implements RecipeComponent<PncAmadronResourceValue> {

	private final String id;

	public PncAmadronResourceComponent(String id) {
		this.id = id;
	}

	@Override
	public String componentType() {
		return id;
	}

	@Override
	public ComponentRole role() {
		return ComponentRole.OTHER;
	}

	@Override
	public Class<?> componentClass() {
		return PncAmadronResourceValue.class;
	}

	@Override
	public boolean hasPriority(RecipeJS recipe, Object from) {
		if (from instanceof PncAmadronResourceValue || from instanceof CharSequence) {
			return true;
		}

		var m = MapJS.of(from);
		// Maps claim priority only when they carry id or item, the keys parse reads the resource
		// id from.
		return m != null && (m.containsKey("id") || m.containsKey("item"));
	}

	@Override
	public PncAmadronResourceValue read(RecipeJS recipe, Object from) {
		var v = PncAmadronResourceValue.parse(from);

		if (v == null) {
			throw new IllegalArgumentException(id + ": expected {id, amount, type?} / an item id string / Fluid.of(...), got " + from);
		}

		// Parse defaults a missing amount to 1 but keeps explicit zero or negative numbers, so
		// {id: 'x', amount: 0} is rejected only here.
		if (v.amount() <= 0) {
			throw new IllegalArgumentException(id + ": amount must be > 0, got " + v.amount());
		}

		return v;
	}

	@Override
	public JsonElement write(RecipeJS recipe, PncAmadronResourceValue value) {
		return value.toJson();
	}

	@Override
	public String toString() {
		return id;
	}
}
