/*
 * Builds a titled panel in two steps: the Builder collects the caption, tables, header, pre-table,
 * row and footer components, and build() passes them to the private constructor and then stacks
 * them top to bottom in a vertical layout. The header holds the caption, with an optional icon and
 * add button, then the header components, an optional collapse icon and the right-hand components.
 * When the panel is built with a collapse listener, clicking the icon switches between collapse()
 * and expand(). These hide and restore the filter table and rows, shrink or refill the height, and
 * then notify the listener.
 */
package com.evvabex.components;

import com.evvabex.utils.ImageFactory;
import com.vaadin.event.MouseEvents;
import com.vaadin.server.Sizeable;
import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.CssLayout;
import com.vaadin.ui.CustomComponent;
import com.vaadin.ui.Field;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Image;
import com.vaadin.ui.Label;
import com.vaadin.ui.Layout;
import com.vaadin.ui.Table;
import com.vaadin.ui.VerticalLayout;

import java.util.ArrayList;
import java.util.List;

import org.tepi.filtertable.FilterTable;

public class PanelLayout extends CustomComponent{
	private static final String PANEL_STYLE = "panel-layout";
	private static final String PANEL_FOOTER_STYLE = "panel-layout-footer";
	private static final String PANEL_HEADER_STYLE = "panel-layout-header";
	private static final String PANEL_CAPTION_STYLE = "panel-layout-caption";
	private static final String ALIGN_RIGHT = "align-right";
	private static final String ALIGN_FAR_RIGHT = "align-far-right";
	private static final String PANEL_ICON_STYLE = "panel-layout-icon";
	private static final String PANEL_ADD_BUTTON_STYLE = "panel-add-button";

	private static final String COLLAPSE_ICON = "icons8-collapse-arrow-50.png";
	private static final String EXPAND_ICON = "icons8-expand-50.png";
	private static final String COLLAPSE_ICON_STYLE = "collapse-icon";

	private final String caption;
	private final FilterTable table;
	private final Table basicTable;
	private final List<Component> headerComponents;
	private final List<Component> rightHeaderComponents;
	private final List<Component> preTableComponents;
	private final List<Component> footerComponents;
	/**
	 * Notified after a click on the collapse icon has collapsed or expanded the panel; it is set
	 * only when the builder received a non-null listener.
	 */
	private final CollapseListener resizeListener;
	/**
	 * True only when the builder got a listener; expand() and collapse() return at once while it
	 * is false, and disableCollapsing or enableCollapsing change it later.
	 */
	private boolean collapsible;

	/**
	 * Components placed after the tables; collapse() hides these.
	 */
	private ArrayList<Component> rows;
	private Component captionIcon;
	private Button captionAddButton;
	private Field<String> editableCaption;
	/**
	 * The component actually shown as the caption, set in addCaptionTo: the editable field if one
	 * was given, otherwise a styled label.
	 */
	private Component captionComponent;

	/**
	 * collapse() and expand() swap these two on the collapse icon, so a click on the same icon
	 * does the opposite of the last action.
	 */
	private MouseEvents.ClickListener collapseListener;
	private MouseEvents.ClickListener expandListener;

	private Image collapseIcon;

	private boolean collapsed = false;
	/**
	 * Rows that were visible when collapse() ran, so expand() shows only those again and leaves
	 * rows that were hidden beforehand hidden.
	 */
	private List<Component> wasVisibleComponents = new ArrayList<>();

	public boolean isCollapsed() {
		return collapsed;
	}

	/**
	 * Changes the text only when the caption is a plain label; with an editable caption field the
	 * call has no effect.
	 */
	public void updateCaption(String caption) {
		if (captionComponent instanceof Label) {
			Label captionLabel = (Label) captionComponent;
			captionLabel.setValue(caption);
		}
	}

	/**
	 * Reached only through Builder.build(), which calls createLayout() right afterwards, because
	 * the constructor only stores the builder's values and styles the panel.
	 */
	private PanelLayout(Builder builder) {
		this.caption = builder.caption;
		this.table = builder.table;
		this.basicTable = builder.basicTable;
		this.headerComponents = builder.headerComponents;
		this.rightHeaderComponents = builder.rightHeaderComponents;
		this.preTableComponents = builder.preTableComponents;
		this.footerComponents = builder.footerComponents;
		this.rows = builder.rows;
		this.captionIcon = builder.captionIcon;
		this.captionAddButton = builder.captionAdd;
		this.editableCaption = builder.editableCaption;
		this.resizeListener = builder.resizeListener;
		this.collapsible = builder.collapsible;

		setStyleName(PANEL_STYLE);
		setSizeFull();
	}

	/**
	 * The order of these calls fixes the vertical order: header, pre-table components, tables,
	 * rows, footer.
	 */
	private void createLayout() {
		final VerticalLayout layout = new VerticalLayout();
		addHeaderTo(layout);
		addPreTableTo(layout);
		addTableTo(layout);
		addRowsTo(layout);
		addFooterTo(layout);
		layout.setSpacing(true);
		layout.setSizeFull();
		setCompositionRoot(layout);
	}

	private void addHeaderTo(Layout layout) {
		final Layout header = createHeaderWithLabel();
		header.setWidth("100%");
		// A height of -1px leaves the header's height undefined, so it grows with its content
		// instead of taking a share of the panel.
		header.setHeight("-1px");
		layout.addComponent(header);

		// Each optional group gets its own CssLayout slot, added only when the group is non-empty,
		// so a panel without extras has a header holding only the caption parts.
		if (headerComponents.size() > 0) {
      		final Layout rightSide = new CssLayout();
			rightSide.addStyleName(ALIGN_RIGHT);
			addAllHeaderComponentsTo(rightSide);
			header.addComponent(rightSide);
		}

		// The collapse slot is added before the far-right components, and both use the far-right
		// style.
		if(collapsible) {
			final Layout collapseSlot = new CssLayout();
			collapseSlot.addStyleName(ALIGN_FAR_RIGHT);
			addCollapseIconTo((CssLayout) collapseSlot);
			header.addComponent(collapseSlot);
		}

		if (rightHeaderComponents.size() > 0) {
			final Layout farRight = new CssLayout();
			farRight.addStyleName(ALIGN_FAR_RIGHT);
			for (Component component : rightHeaderComponents) {
				farRight.addComponent(component);
			}
			farRight.addStyleName("header-components");
			header.addComponent(farRight);
		}
	}

	private void addFooterTo(Layout layout) {
		if (footerComponents.size() > 0) {
			Layout footer = createFooter();
			layout.addComponent(footer);
		}
	}

	private void addPreTableTo(VerticalLayout layout) {
		for (Component component : preTableComponents) {
			layout.addComponent(component);
		}
	}

	private void addTableTo(VerticalLayout layout) {
		if (table != null) {
			table.setSizeFull();
			layout.addComponent(table);
			// An expand ratio of 1 gives the table the height left over by the other components;
			// if both tables are set, each gets ratio 1 and they split that height equally.
			layout.setExpandRatio(table, 1f);
		}

		if (basicTable != null) {
			basicTable.setSizeFull();
			layout.addComponent(basicTable);
			layout.setExpandRatio(basicTable, 1f);
		}
	}

	private void addRowsTo(VerticalLayout layout) {
		for (Component row : rows) {
			layout.addComponent(row);
			// Rows take spare height only when no filter table is present; for example, a plain
			// table and two rows each get ratio 1, so each gets a third of the spare height.
			if (table == null) {
				layout.setExpandRatio(row, 1f);
			}
		}
	}

	private Layout createHeaderWithLabel() {
		final CssLayout header = new CssLayout();
		// The caption icon, caption and add button are added in this order and appear in that
		// order.
		addCaptionIconTo(header);
		addCaptionTo(header);
		addAddButtonTo(header);
		header.setStyleName(PANEL_HEADER_STYLE);
		return header;
	}

	private void addCaptionTo(CssLayout header) {
        captionComponent = null;
		// An editable field takes priority over the plain text caption.
		if (editableCaption != null) {
            captionComponent = editableCaption;
		} else {
            captionComponent = createCaptionLabel(caption);
		}
		// A width of -1px lets the caption keep its natural width rather than stretching across
		// the header.
		captionComponent.setWidth("-1px");
		header.addComponent(captionComponent);
	}

	private void addAddButtonTo(CssLayout header) {
		if (captionAddButton != null) {
			header.addComponent(captionAddButton);
			captionAddButton.addStyleName(PANEL_ADD_BUTTON_STYLE);
		}
	}

	private void addCaptionIconTo(CssLayout header) {
		if (captionIcon != null) {
			header.addComponent(captionIcon);
			captionIcon.addStyleName(PANEL_ICON_STYLE);
		}
	}

	private void addCollapseIconTo(CssLayout header) {
		// Starts with the collapse image and the collapse listener, which match the initial
		// expanded state.
		collapseIcon = ImageFactory.createSmallImage(COLLAPSE_ICON);
		collapseIcon.addStyleName(COLLAPSE_ICON_STYLE);
		collapseListener = new com.vaadin.event.MouseEvents.ClickListener() {
			public void click(com.vaadin.event.MouseEvents.ClickEvent event) {
				collapse();
				// The listener is told only after the panel has changed, so it sees the new height
				// and visibility.
				resizeListener.componentCollapsed();
			}
		};
		expandListener = new com.vaadin.event.MouseEvents.ClickListener() {
			public void click(com.vaadin.event.MouseEvents.ClickEvent event) {
				expand();
				resizeListener.componentExpanded();
			}
		};

		collapseIcon.addClickListener(collapseListener);
		collapseIcon.addStyleName(PANEL_ICON_STYLE);
		header.addComponent(collapseIcon);
	}

	/**
	 * Needs the collapse icon, which exists only when the panel was built collapsible; a panel
	 * disabled while collapsed stays collapsed, because expand() then returns early.
	 */
	public void disableCollapsing() {
		collapsible = false;
		collapseIcon.setVisible(false);
	}

	public void enableCollapsing() {
		collapsible = true;
		collapseIcon.setVisible(true);
	}

	/**
	 * Reverses collapse(): it swaps the image back, shows the filter table and the recorded rows,
	 * restores full height and puts the collapse listener back; this direct call does not notify
	 * the CollapseListener.
	 */
	public void expand() {
		if (!collapsible) return;
		collapseIcon.setSource(ImageFactory.loadImage(COLLAPSE_ICON));
		if (table != null) table.setVisible(true);

		for (Component visibleComponent : wasVisibleComponents) {
			visibleComponent.setVisible(true);
		}
		setHeight("100%");
		collapseIcon.removeClickListener(expandListener);
		collapseIcon.addClickListener(collapseListener);
		collapsed = false;
	}

	public void collapse() {
		if (!collapsible) return;
		collapseIcon.setSource(ImageFactory.loadImage(EXPAND_ICON));
		if (table != null) table.setVisible(false);
		// Cleared first, so the record reflects only this collapse.
		wasVisibleComponents.clear();

		for (Component row : rows) {
			// Visibility is recorded before hiding, so a row already hidden by other code is not
			// shown again on expand.
			if (row.isVisible()) {
				wasVisibleComponents.add(row);
			}
			row.setVisible(false);
		}

		// A height of -1 pixels means undefined height, so the panel shrinks to fit the header and
		// whatever stays visible.
		setHeight(-1, Sizeable.Unit.PIXELS);
		collapseIcon.removeClickListener(collapseListener);
		collapseIcon.addClickListener(expandListener);
		collapsed = true;
	}

	/**
	 * Adds every header component to the given layout in list order and tags the layout with the
	 * header-components style; addHeaderTo uses it for the right-hand slot.
	 */
	public void addAllHeaderComponentsTo(Layout layout) {
		for (Component component : headerComponents) {
			layout.addComponent(component);
		}
		layout.addStyleName("header-components");
	}

    private Layout createFooter() {
        // A horizontal footer with spacing keeps its components side by side in the order they
        // were added.
        final HorizontalLayout footer = new HorizontalLayout();
        addAllFooterComponentsTo(footer);
        footer.setSpacing(true);
        footer.setStyleName(PANEL_FOOTER_STYLE);

        return footer;
    }

    private void addAllFooterComponentsTo(Layout footer) {
        for (Component component : footerComponents) {
            footer.addComponent(component);
        }
    }

    private Label createCaptionLabel(String caption) {
        final Label captionLabel = new Label(caption);
        // The caption label takes the theme's h3 style plus the panel caption style.
        captionLabel.setStyleName("h3");
        captionLabel.addStyleName(PANEL_CAPTION_STYLE);
        return captionLabel;
    }

    /**
     * Every list starts empty, so the panel's size checks and loops need no null checks; only
     * build() creates the component.
     */
    public static class Builder{
        private String caption;
        private FilterTable table;
        private Table basicTable;
        private final ArrayList<Component> headerComponents = new ArrayList<>();
        private final ArrayList<Component> rightHeaderComponents = new ArrayList<>();
        private final ArrayList<Component> preTableComponents = new ArrayList<>();
        private final ArrayList<Component> footerComponents = new ArrayList<>();
        private final ArrayList<Component> rows = new ArrayList<>();
        private Component captionIcon;
        private Button captionAdd;
        private Field<String> editableCaption;
        private CollapseListener resizeListener;
        private boolean collapsible = false;

        public Builder caption(String caption) {
            this.caption = caption;
            return this;
        }

        public Builder table(FilterTable table) {
            this.table = table;
            return this;
        }

        /**
         * This overload sets a separate field from the FilterTable one, so both a filter table and
         * a plain table can be given.
         */
        public Builder table(Table table) {
            this.basicTable = table;
            return this;
        }

        /**
         * Each call appends, so components appear in call order; the other list methods below work
         * the same way.
         */
        public Builder headerComponent(Component newComponent) {
            headerComponents.add(newComponent);
            return this;
        }

        public Builder rightHeaderComponent(Component newComponent) {
            rightHeaderComponents.add(newComponent);
            return this;
        }

        public Builder preTableComponent(Component newComponent) {
            preTableComponents.add(newComponent);
            return this;
        }

        public Builder footerComponent(Component newComponent) {
            footerComponents.add(newComponent);
            return this;
        }

        public Builder row(Component row) {
            rows.add(row);
            return this;
        }

        public Builder captionAdd(Button button) {
            captionAdd = button;
            return this;
        }

        /**
         * Creates the small image from the given picture name right away through ImageFactory.
         */
        public Builder captionIcon(String picture) {
            captionIcon = ImageFactory.createSmallImage(picture);
            return this;
        }

        public Builder editableCaption(Field<String> caption) {
            editableCaption = caption;
            return this;
        }

        public PanelLayout build() {
            final PanelLayout panelLayout = new PanelLayout(this);
            panelLayout.createLayout();
            panelLayout.setSizeFull();
            return panelLayout;
        }

		/**
		 * A null listener leaves the panel non-collapsible, so no collapse icon is created.
		 */
		public Builder collapsible(PanelLayout.CollapseListener listener) {
			if (listener != null) {
				collapsible = true;
				resizeListener = listener;
			}
			return this;
		}
	}

	/**
	 * Called by the collapse icon's click handlers after the panel has collapsed or expanded;
	 * direct calls to expand() or collapse() do not reach it.
	 */
	public interface CollapseListener {
    	void componentCollapsed();
    	void componentExpanded();
	}
}
