/*
 * Holds four containers and orders nodes depth-first, so that each node comes after every node in
 * its edge list. The variant constructor picks the container types. addVertex and visit cast
 * dependencies to CompactArrayMap, so they work only on a graph built with a variant other than 1.
 */
package com.ixrara.libchecker;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashSet;

public class DependencyGraph {
	public final Object keyPool;
	public final Object dependencies;
	public final Object orderedNodes;
	public final Object visiting;

	public DependencyGraph(ColorValue keyPool, ColorValue dependencies, FloatValue orderedNodes, FloatValue visiting) {
		super();
		this.keyPool = keyPool;
		this.dependencies = dependencies;
		this.orderedNodes = orderedNodes;
		this.visiting = visiting;
	}

	public void addVertex(Object node) {
		// A node already present keeps its edge list; a new one gets a null list, which visit
		// treats as no edges.
		if(!(((CompactArrayMap)this.dependencies).indexOfKey(node) >= 0)) {
			((CompactArrayMap)this.dependencies).put(node, null);
		}
	}

	// Depth-first topological sort; a node seen again while still being visited means a cycle
	public void visit(Object node, ArrayList orderedNodes, HashSet visited) {
		if(orderedNodes.contains(node)) {
			return;
		}

		if(visited.contains(node)) {
			throw new RuntimeException("This graph contains cyclic dependencies");
		}

		visited.add(node);
		ArrayList edges = (ArrayList)((CompactArrayMap)this.dependencies).getOrDefault(node, null);
		if(edges != null) {
			int size = edges.size();
			int i = 0;
			while(i < size) {
				this.visit(edges.get(i), orderedNodes, visited);
				++i;
			}
		}

		// Example: if a lists b and b lists nothing, visit(a) appends b and then a. If b listed a,
		// the second visit of a would find it in visited and throw.
		visited.remove(node);
		orderedNodes.add(node);
	}

	public DependencyGraph(int variant) {
		if(variant != 1) {
			keyPool = new InstancePool(10, 1);
			dependencies = new CompactArrayMap<>();
			orderedNodes = new ArrayList<>();
			visiting = new HashSet<>();
			return;
		}
		keyPool = new SmallArraySet<>();
		dependencies = new SparseArray<>();
		orderedNodes = new LongSparseMap<>(10);
		visiting = new SmallArraySet<>();
	}
}
