package com.sysavik.module_main.config

/**
 * 特定礼物的 XML 文件路径
 */
val xmlPaths = listOf(
    "test.xml",
    "hengfu_xml/specific_gift1.xml",
    "hengfu_xml/specific_gift2.xml",
    "hengfu_xml/specific_gift3.xml",
    "hengfu_xml/specific_gift4.xml",
    "hengfu_xml/specific_gift5.xml",
    "hengfu_xml/specific_gift6.xml",
    "hengfu_xml/specific_gift7.xml",
    "hengfu_xml/specific_gift8.xml",
    "hengfu_xml/specific_gift9.xml",
    "hengfu_xml/specific_gift10.xml",
    "hengfu_xml/specific_gift11.xml",
    "hengfu_xml/specific_gift12.xml",
    "hengfu_xml/specific_gift13.xml",
    "hengfu_xml/specific_gift14.xml",
    "hengfu_xml/specific_gift15.xml",
    "hengfu_xml/specific_gift16.xml",
    "hengfu_xml/specific_gift17.xml",
    "hengfu_xml/specific_gift18.xml",
    "hengfu_xml/specific_gift_max_egg.xml",
    "hengfu_xml/specific_gift_autumn_star_gift.xml",
    "hengfu_xml/specific_gift_autumn_star_task.xml",
    "hengfu_xml/specific_gift_luck_draw_box.xml",
    "hengfu_xml/specific_gift_luck_draw_bag.xml",
    "hengfu_xml/specific_gift_game_anchor_popular.xml",
    "hengfu_xml/specific_gift_game_anchor_charm.xml",
    "hengfu_xml/specific_gift_game_anchor_star_shine.xml",
    "hengfu_xml/specific_gift_game_anchor_star_show.xml",
    "hengfu_xml/specific_gift_av_broadcast_tanabata_gift.xml",
    "hengfu_xml/specific_gift_av_broadcast_union_glory_throne.xml",
    "hengfu_xml/specific_gift_av_broadcast_union_loot_result.xml",
    "hengfu_xml/specific_gift_av_broadcast_union_stream_up.xml",
    "hengfu_xml/specific_gift_av_broadcast_union_winner_head.xml"
)
