// Stand-in for KubeJS's MapJS: sees a script object (a java.util.Map) as a map.
package dev.latvian.mods.kubejs.util;

import java.util.Map;

public interface MapJS {

	static Map<?, ?> of(Object o) {
		return o instanceof Map<?, ?> map ? map : null;
	}
}
