/*
 * Runs short KubeJS scripts through KubeJSHost.run and compares every recipe the host returns,
 * keyed by id, with expected JSON. Each script body is wrapped in a ServerEvents.recipes handler
 * with pnc bound to the pneumaticcraft recipes. A map of existing recipe JSON can be passed in,
 * and the expected output then holds those recipes as well. One case instead captures standard
 * output to check the names and order in which components are registered.
 */
package dev.dralalix.kubejspnc6;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.KubeJSHost;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

/** One test a job, each through the host as it loads the plugin from kubejs.plugins.txt. */
class HostJobsTest {

	/**
	 * An existing pressure chamber recipe with a count-8 coal input. In the replaceInput case the
	 * coal is swapped for a tag; in the read-back case it must come out unchanged.
	 */
	private static final String PC_EXISTING = "{type: 'pneumaticcraft:pressure_chamber', results: [{item: 'minecraft:diamond', count: 1}],"
			+ " inputs: [{type: 'pneumaticcraft:stacked_item', item: 'minecraft:coal', count: 8}], pressure: 2.5}";

	/** Runs the body inside ServerEvents.recipes with pnc = event.recipes.pneumaticcraft; checks every recipe out. */
	private static void assertRecipes(String expected, String body, Map<String, JsonObject> existing) throws Exception {
		// The body is pasted inside the arrow function, so it can declare consts and use event
		// directly.
		var out = KubeJSHost.run("ServerEvents.recipes(event => { const pnc = event.recipes.pneumaticcraft; " + body + " })", existing);
		// Gson turns whatever run returns into a tree, so it compares with the parsed expected
		// JSON regardless of key order.
		assertEquals(JsonParser.parseString(expected), new Gson().toJsonTree(out));
	}

	private static void assertRecipes(String expected, String body) throws Exception {
		// An empty map means there are no existing recipes.
		assertRecipes(expected, body, Map.of());
	}

	@Test
	void registersTheFiveComponentsByName() throws Exception {
		// Standard output goes to a buffer while the empty script runs, so the check below sees
		// everything printed during the run.
		var printed = new ByteArrayOutputStream();
		var stdout = System.out;
		System.setOut(new PrintStream(printed));

		// finally restores the old stream even if the run throws, so later tests still print to
		// the console.
		try {
			// An empty body makes no recipes, so the result is an empty object.
			assertRecipes("{}", "");
		} finally {
			System.setOut(stdout);
		}

		// The names must appear in this order, comma-separated on one line; trim drops the
		// trailing line break.
		assertEquals("components: stacked_item, fluid_ingredient, fluid_stack, temperature, amadron_resource", printed.toString().trim());
	}

	@Test
	void pressureChamber() throws Exception {
		// The id joins the result item ids, with ':' turned into '_' and the ids joined by '_'.
		// '2x' gives count 2, and '#forge:dusts' becomes a tag with count 1.
		assertRecipes("{'kubejs:pressure_chamber/minecraft_emerald_minecraft_glass': {type: 'pneumaticcraft:pressure_chamber',"
				+ " results: [{item: 'minecraft:emerald', count: 1}, {item: 'minecraft:glass', count: 2}],"
				+ " inputs: [{type: 'pneumaticcraft:stacked_item', item: 'minecraft:sand', count: 4}, {type: 'pneumaticcraft:stacked_item', tag: 'forge:dusts', count: 1}],"
				+ " pressure: 1.5}}",
				"pnc.pressure_chamber(['minecraft:emerald', '2x minecraft:glass'], ['4x minecraft:sand', '#forge:dusts'], 1.5)");
	}

	@Test
	void explosionCrafting() throws Exception {
		// The third argument lands in loss_rate; the single gravel input is an object, not an
		// array.
		assertRecipes("{'kubejs:explosion_crafting/minecraft_gunpowder_minecraft_flint': {type: 'pneumaticcraft:explosion_crafting',"
				+ " results: [{item: 'minecraft:gunpowder', count: 2}, {item: 'minecraft:flint', count: 1}],"
				+ " input: {type: 'pneumaticcraft:stacked_item', item: 'minecraft:gravel', count: 3}, loss_rate: 20}}",
				"pnc.explosion_crafting(['2x minecraft:gunpowder', 'minecraft:flint'], '3x minecraft:gravel', 20)");
	}

	@Test
	void assemblyDrill() throws Exception {
		// A single result is written as an object rather than an array, and the id uses only that
		// item.
		assertRecipes("{'kubejs:assembly_drill/minecraft_iron_bars': {type: 'pneumaticcraft:assembly_drill', result: {item: 'minecraft:iron_bars', count: 1},"
				+ " input: {type: 'pneumaticcraft:stacked_item', item: 'minecraft:iron_block', count: 1}, program: 'drill'}}",
				"pnc.assembly_drill('minecraft:iron_bars', 'minecraft:iron_block', 'drill')");
	}

	@Test
	void assemblyLaser() throws Exception {
		// The count on the result is kept, and the tag input gets count 1.
		assertRecipes("{'kubejs:assembly_laser/minecraft_glass_pane': {type: 'pneumaticcraft:assembly_laser', result: {item: 'minecraft:glass_pane', count: 2},"
				+ " input: {type: 'pneumaticcraft:stacked_item', tag: 'forge:glass', count: 1}, program: 'laser'}}",
				"pnc.assembly_laser('2x minecraft:glass_pane', '#forge:glass', 'laser')");
	}

	@Test
	void fluidMixerWithAndWithoutItsFluidOutput() throws Exception {
		// The JSON both mixer recipes share; the second recipe only adds fluid_output.
		var mixer = "type: 'pneumaticcraft:fluid_mixer', input1: {type: 'pneumaticcraft:fluid', tag: 'forge:lava', amount: 1000},"
				+ " input2: {type: 'pneumaticcraft:fluid', fluid: 'minecraft:water', amount: 500}, item_output: {item: 'minecraft:obsidian', count: 1}, pressure: 1.5, time: 100";
		// apply lets one argument list feed both calls; the sixth argument, missing from the first
		// call, is the optional fluid output. With no output item in the id, the recipes are
		// numbered 1 and 2 in the order they are made. The tag string gets amount 1000.
		assertRecipes("{'kubejs:fluid_mixer/1': {" + mixer + "}, 'kubejs:fluid_mixer/2': {" + mixer + ", fluid_output: {fluid: 'pneumaticcraft:oil', amount: 100}}}",
				"const args = ['#forge:lava', Fluid.of('minecraft:water', 500), 'minecraft:obsidian', 1.5, 100];"
				+ " pnc.fluid_mixer.apply(null, args); pnc.fluid_mixer.apply(null, args.concat([Fluid.of('pneumaticcraft:oil', 100)]))");
	}

	@Test
	void refinery() throws Exception {
		// The bare number 373 for temperature becomes {min_temp: 373}; the result fluids are
		// written without a type.
		assertRecipes("{'kubejs:refinery/1': {type: 'pneumaticcraft:refinery', input: {type: 'pneumaticcraft:fluid', fluid: 'pneumaticcraft:oil', amount: 10},"
				+ " results: [{fluid: 'pneumaticcraft:diesel', amount: 4}, {fluid: 'pneumaticcraft:lpg', amount: 2}], temperature: {min_temp: 373}}}",
				"pnc.refinery(Fluid.of('pneumaticcraft:oil', 10), [Fluid.of('pneumaticcraft:diesel', 4), Fluid.of('pneumaticcraft:lpg', 2)], 373)");
	}

	@Test
	void thermoPlantWithOptionalKeysSetByName() throws Exception {
		// thermo_plant() with no arguments must succeed, so none of its keys can be required. The
		// keys are then filled by name, and {min, max} is written as min_temp and max_temp.
		assertRecipes("{'kubejs:thermo_plant/1': {type: 'pneumaticcraft:thermo_plant', item_input: {type: 'pneumaticcraft:stacked_item', item: 'minecraft:coal', count: 2},"
				+ " fluid_output: {fluid: 'pneumaticcraft:lubricant', amount: 100}, temperature: {min_temp: 373, max_temp: 500}, pressure: 2, exothermic: true}}",
				"pnc.thermo_plant().set('item_input', '2x minecraft:coal').set('fluid_output', Fluid.of('pneumaticcraft:lubricant', 100))"
				+ ".set('temperature', {min: 373, max: 500}).set('pressure', 2).set('exothermic', true)");
	}

	@Test
	void heatFrameCooling() throws Exception {
		// A map giving only fluid gets amount 1000, and the id comes from the ice result.
		assertRecipes("{'kubejs:heat_frame_cooling/minecraft_ice': {type: 'pneumaticcraft:heat_frame_cooling',"
				+ " input: {type: 'pneumaticcraft:fluid', fluid: 'minecraft:water', amount: 1000}, max_temp: 273, result: {item: 'minecraft:ice', count: 1}}}",
				"pnc.heat_frame_cooling({fluid: 'minecraft:water'}, 273, 'minecraft:ice')");
	}

	@Test
	void fuelQuality() throws Exception {
		// There is no result item, so the id is a number.
		assertRecipes("{'kubejs:fuel_quality/1': {type: 'pneumaticcraft:fuel_quality', fluid: {type: 'pneumaticcraft:fluid', tag: 'forge:diesel', amount: 1000},"
				+ " air_per_bucket: 1000000, burn_rate: 0.5}}",
				"pnc.fuel_quality('#forge:diesel', 1000000, 0.5)");
	}

	@Test
	void heatPropertiesWithItsOptionalKeys() throws Exception {
		// The optional thermalResistance and heatCapacity follow temperature by position, and
		// 500.5 keeps its fraction.
		assertRecipes("{'kubejs:heat_properties/1': {type: 'pneumaticcraft:heat_properties', block: 'minecraft:magma_block', temperature: 1300,"
				+ " thermalResistance: 500.5, heatCapacity: 10000}}",
				"pnc.heat_properties('minecraft:magma_block', 1300, 500.5, 10000)");
	}

	@Test
	void amadronItemForFluid() throws Exception {
		// The first argument is written as the id key. The item input and fluid output become
		// resources of type ITEM and FLUID, each with its amount.
		assertRecipes("{'kubejs:amadron/1': {type: 'pneumaticcraft:amadron', id: 'kubejs:water', input: {type: 'ITEM', amount: 1, id: 'minecraft:emerald'},"
				+ " output: {type: 'FLUID', amount: 16000, id: 'minecraft:water'}, level: 0, static: false}}",
				"pnc.amadron('kubejs:water', 'minecraft:emerald', Fluid.of('minecraft:water', 16000), 0, false)");
	}

	@Test
	void minTempAndMaxTempKeepTheOtherBoundAndClearOnNegative() throws Exception {
		// Everything up to the value of temperature; each expected recipe appends its own
		// temperature object.
		var refinery = "type: 'pneumaticcraft:refinery', input: {type: 'pneumaticcraft:fluid', fluid: 'pneumaticcraft:oil', amount: 10},"
				+ " results: [{fluid: 'pneumaticcraft:lpg', amount: 2}], temperature: ";
		// r() makes a fresh refinery with min 373 each time. maxTemp(600) then minTemp(400) keeps
		// 600 and replaces 373. maxTemp(500) then minTemp(-1) drops the minimum and keeps 500.
		assertRecipes("{'kubejs:refinery/1': {" + refinery + "{min_temp: 400, max_temp: 600}}, 'kubejs:refinery/2': {" + refinery + "{max_temp: 500}}}",
				"const r = () => pnc.refinery(Fluid.of('pneumaticcraft:oil', 10), [Fluid.of('pneumaticcraft:lpg', 2)], 373);"
				+ " r().maxTemp(600).minTemp(400); r().maxTemp(500).minTemp(-1)");
	}

	@Test
	void replaceInputInNewAndExistingRecipesLeavesOutputsAlone() throws Exception {
		// An empty filter swaps the coal input for the tag in both the existing recipe and the new
		// drill, keeping counts 8 and 3. The drill's coal result is not an input, so it stays, and
		// so does the id built from it.
		assertRecipes("{existing: {type: 'pneumaticcraft:pressure_chamber', results: [{item: 'minecraft:diamond', count: 1}],"
				+ " inputs: [{type: 'pneumaticcraft:stacked_item', tag: 'forge:charcoal', count: 8}], pressure: 2.5},"
				+ " 'kubejs:assembly_drill/minecraft_coal': {type: 'pneumaticcraft:assembly_drill', result: {item: 'minecraft:coal', count: 1},"
				+ " input: {type: 'pneumaticcraft:stacked_item', tag: 'forge:charcoal', count: 3}, program: 'drill'}}",
				"pnc.assembly_drill('minecraft:coal', '3x minecraft:coal', 'drill'); event.replaceInput({}, 'minecraft:coal', '#forge:charcoal')",
				Map.of("existing", JsonParser.parseString(PC_EXISTING).getAsJsonObject()));
	}

	@Test
	void existingRecipesOfEachComponentShapeReadBackTheSame() throws Exception {
		// An existing refinery with a tag input and both temperature bounds.
		var refinery = "{type: 'pneumaticcraft:refinery', input: {type: 'pneumaticcraft:fluid', tag: 'forge:oil', amount: 10},"
				+ " results: [{fluid: 'pneumaticcraft:lpg', amount: 2}], temperature: {min_temp: 373, max_temp: 500}}";
		// An amadron trade whose input is a fluid and whose output is an item, the opposite of the
		// one built by script above.
		var amadron = "{type: 'pneumaticcraft:amadron', id: 'a', input: {type: 'FLUID', amount: 100, id: 'minecraft:water'},"
				+ " output: {type: 'ITEM', amount: 2, id: 'minecraft:emerald'}, level: 1, static: true}";
		// The same map serves as the existing recipes and, serialized, as the expected output.
		var existing = new HashMap<String, JsonObject>();
		Map.of("pc", PC_EXISTING, "refinery", refinery, "amadron", amadron).forEach((id, recipe) -> existing.put(id, JsonParser.parseString(recipe).getAsJsonObject()));
		// With an empty body, each existing recipe must be written back exactly as read.
		assertRecipes(new Gson().toJson(existing), "", existing);
	}
}
