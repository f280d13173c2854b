package com.velvaro.woman.model.standard;

import com.velvaro.woman.pojo.np.BookCityRankModel;
import com.velvaro.woman.pojo.np.BookDetail;
import com.velvaro.woman.pojo.np.CaMuModel;

import java.util.List;

/**
 * The app config shipped in assets: the preset books, their chapter menus and the ranks shown
 * before the server answers.
 */
public class AppConfigInfo {
    public List<BookDetail.DataDTO> details;
    public List<CaMuModel> detailsMenus;
    public BookCityRankModel ranks;
}
