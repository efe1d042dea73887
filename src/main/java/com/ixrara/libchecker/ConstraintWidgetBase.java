/*
 * Solves one axis of a layout widget's constraints: each widget has a horizontal and a vertical
 * instance, each holding start and end anchor nodes and a size node named baseline. connect and
 * connectWithMargin wire nodes into a dependency graph by adding targets on one side and
 * dependents on the other. applyConstraint turns resolved target anchors, margins, a match mode
 * and the widget's bias into concrete positions. Subclasses supply the apply, clear and wrap
 * hooks.
 */
package com.ixrara.libchecker;

public abstract class ConstraintWidgetBase implements DependencyListener {
    public LayoutWidget parent;
    public int dimension;

    public RunGroup resolution;

    public SizeNode baseline = new SizeNode(this);

    public int wrapSize = 0;
    public boolean resolved = false;
    public AnchorNode startAnchor = new AnchorNode(this);
    public AnchorNode endAnchor = new AnchorNode(this);
    public int weight = 1;
    public int matchMode;

    public ConstraintWidgetBase(LayoutWidget parent) {
        this.parent = parent;
    }

    public abstract boolean canComputeWrap();

    public abstract void apply();

    public abstract void clear();

    public abstract void applyToWidget();

    @Override
    public void onChange(DependencyListener change) {

    }

    /**
     * from records to as a target along with the margin, and to records from as a dependent, so a
     * change to to can reach from.
     */
    public final void connect(AnchorNode from, AnchorNode to, int margin) {
        from.targets.add(to);
        from.margin = margin;
        to.dependents.add(from);
    }

    /**
     * start gets startTarget and this run's size node as targets and keeps margin as a multiplier
     * with baselineWidget as its source. It is registered as a dependent of both startTarget and
     * baselineWidget.
     */
    public final void connectWithMargin(AnchorNode start, AnchorNode startTarget, int margin, SizeNode baselineWidget) {
        start.targets.add(startTarget);
        start.targets.add(this.baseline);

        start.marginMultiplier = margin;
        start.marginSource = baselineWidget;
        startTarget.dependents.add(start);
        baselineWidget.dependents.add(start);
    }

    /**
     * Orientation 0 uses the widget's width bounds and any other value uses its height bounds; a
     * maximum of 0 or less means no upper bound. With minimum 10 and maximum 100, 150 gives 100
     * and 5 gives 10; in every case the clamped value is what comes back.
     */
    public final int clampDimension(int dimension, int orientation) {
        int value = dimension;
        if (orientation == 0) {
            LayoutWidget parent = this.parent;
            int max = parent.maxWidth;
            value = Math.max(parent.minWidth, dimension);
            if (max > 0) {
                value = Math.min(max, value);
            }
            if (value != dimension) {
                return value;
            }
        } else {
            LayoutWidget parent = this.parent;
            int max = parent.maxHeight;
            value = Math.max(parent.minHeight, dimension);
            if (max > 0) {
                value = Math.min(max, value);
            }
            if (value != dimension) {
                return value;
            }
        }
        return dimension;
    }

    public final AnchorNode getTargetAnchor(Anchor anchor) {
        Anchor target = anchor.target;
        if (target == null) {
            return null;
        }

        LayoutWidget targetWidget = target.owner;

        AnchorNode anchorResult = null;

        // Ordinals 1 to 4 select the horizontal start, vertical start, horizontal end and vertical
        // end nodes of the target's widget, and 5 selects the vertical run's textBaseline; any
        // other ordinal gives null.
        switch (target.type.ordinal()) {
            case 1:
                anchorResult = targetWidget.horizontalRun.startAnchor;
                break;
            case 2:
                anchorResult = targetWidget.verticalRun.startAnchor;
                break;
            case 3:
                anchorResult = targetWidget.horizontalRun.endAnchor;
                break;
            case 4:
                anchorResult = targetWidget.verticalRun.endAnchor;
                break;
            case 5:
                anchorResult = targetWidget.verticalRun.textBaseline;
                break;
            default:
                break;
        }

        return anchorResult;
    }

    public final AnchorNode getTargetAnchorAt(Anchor anchor, int orientation) {
        Anchor target = anchor.target;
        if (target == null) {
            return null;
        }

        LayoutWidget targetWidget = target.owner;
        ConstraintWidgetBase run;
        // Unlike getTargetAnchor, the axis comes from orientation rather than the anchor type, so
        // ordinals 1 and 2 both map to the start node and 3 and 4 to the end node; other ordinals
        // give null.
        switch (orientation) {
            case 0:
                run = targetWidget.horizontalRun;
                break;
            default:
                run = targetWidget.verticalRun;
        }

        AnchorNode anchorResult = null;

        switch (target.type.ordinal()) {
            case 1:
            case 2:
                anchorResult = run.startAnchor;
                break;
            case 3:
            case 4:
                anchorResult = run.endAnchor;
                break;
            default:
                break;
        }

        return anchorResult;
    }

    public long getBaselineValue() {
        if (baseline.resolved) {
            return baseline.value;
        }
        return 0;
    }

    public void applyConstraint(Anchor start, Anchor end, int orientation) {
        AnchorNode startTarget = getTargetAnchor(start);
        AnchorNode endTarget = getTargetAnchor(end);

        // Nothing happens until both target anchors are resolved; margins move the start point
        // inward and pull the end point back.
        if (startTarget.resolved && endTarget.resolved) {
            int startPoint = startTarget.value + start.getMargin();
            int endPoint = endTarget.value - end.getMargin();
            int distance = endPoint - startPoint;

            // Only a widget whose dimension is 3 and whose size is still unknown derives a size
            // here, choosing the method by matchMode.
            if (!this.baseline.resolved && this.dimension == 3) {
                switch (this.matchMode) {
                    case 0: {
                        this.baseline.resolve(clampDimension(distance, orientation));
                        break;
                    }
                    case 1: {
                        // Mode 1 keeps the clamped wrap size unless the space between the anchors
                        // is smaller.
                        int dimension = clampDimension(this.baseline.wrapValue, orientation);
                        this.baseline.resolve(Math.min(dimension, distance));
                        break;
                    }
                    case 2: {
                        LayoutWidget parent = this.parent;
                        LayoutWidget parentWidget = parent.parentWidget;
                        if (parentWidget != null) {
                            AnchorNode size = (orientation == 0 ? parentWidget.horizontalRun : parentWidget.verticalRun).baseline;
                            if (size.resolved) {
                                float percent = orientation == 0 ? parent.widthPercent : parent.heightPercent;
                                // Mode 2 takes a percentage of the container's resolved size on
                                // this axis: 300 at 0.5 gives 150.5, which truncates to 150 before
                                // clamping.
                                baseline.resolve(clampDimension((int) (size.value * percent + 0.5f), orientation));
                            }
                        }
                        break;
                    }
                    case 3: {
                        LayoutWidget parent = this.parent;
                        ConstraintWidgetBase w;
                        // Mode 3 derives this axis from the other axis's resolved size through
                        // dimensionRatio, and is skipped when both axes have dimension 3 and mode
                        // 3. With ratio 2, a horizontal size of 200 gives a vertical 100, and a
                        // vertical 100 gives a horizontal 200.
                        if (parent.horizontalRun.dimension != 3 || parent.horizontalRun.matchMode != 3 || parent.verticalRun.dimension != 3 || parent.verticalRun.matchMode != 3) {
                            if (orientation == 0) {
                                w = parent.verticalRun;
                            } else {
                                w = parent.horizontalRun;
                            }
                            if (w.baseline.resolved) {
                                float ratio = parent.dimensionRatio;
                                if (orientation == 1) {
                                    baseline.resolve((int) (w.baseline.value / ratio + 0.5f));
                                } else {
                                    baseline.resolve((int) (ratio * w.baseline.value + 0.5f));
                                }
                            }
                        }
                        break;
                    }
                }
            }

            // Without a size the anchors stay unresolved; they can only be placed by a later call
            // once the size resolves.
            if (!this.baseline.resolved) {
                return;
            }

            if (baseline.value == distance) {
                startAnchor.resolve(startPoint);
                endAnchor.resolve(endPoint);
            } else {
                float bias = orientation == 0 ? this.parent.horizontalBias : this.parent.verticalBias;

                // When both ends point at the same node, the widget is centered on it: margins are
                // dropped and bias is forced to 0.5.
                if (startTarget == endTarget) {
                    startPoint = startTarget.value;
                    endPoint = endTarget.value;
                    bias = 0.5f;
                }

                int length = baseline.value;
                distance = endPoint - startPoint - length;

                // The slack is split by bias: start 0, end 100, size 40 and bias 0.25 give slack
                // 60, a start of 0.5 + 15 truncated to 15, and an end of 55.
                startAnchor.resolve((int) (startPoint + 0.5f + distance * bias));
                endAnchor.resolve(startAnchor.value + baseline.value);
            }
        }
    }
}
