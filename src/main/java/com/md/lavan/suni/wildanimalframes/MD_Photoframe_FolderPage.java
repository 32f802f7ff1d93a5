/*
 * An empty class: it declares no fields, constructors or methods.
 */
package com.md.lavan.suni.wildanimalframes;

public class MD_Photoframe_FolderPage {
}
