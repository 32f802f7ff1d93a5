package com.md.lavan.suni.wildanimalframes;

/**
 * Plain helper object; MD_Photoframe_Exit creates two and calls nothing on them.
 */
public class MD_Photoframe_FolderPage {
}
