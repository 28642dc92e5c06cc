/*
 * Holds shared static Sound handles that other classes play by field name.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Sound;

public class Assets {
    /**
     * Every field starts null, so each one must be assigned before any code calls play on it.
     */
    public static Sound tap, tinlama_kabuklu, yokOlma_kabuklu, vuruldu_buyukSiyah, yokOldu_buyukSiyah, firlat, vuruldu_Klasik,
            otobusSesi_klasik, vuruldu_Yesil, vuruldu_ilk_Yesil, otobusSesi_yesil, basari, cikmak_mi, yenilgi, pause, bolunme,
            vuruldu_yuvarlak, vuruldu_bolum, otobusSesi_ikizler, otobusSesi_bolunen, kamyonet, buzFirlat_buzlu, buzaCarpti, 
            firlat_buzlu, bagisiklikSecildi_buzlu, bagisiklikSecildi, uyanma_0, uyanma_1, uyanma_2,
            uykucu_carpma_0, uykucu_carpma_1, uykucu_carpma_2, uykucu_carpma_3, uykucu_carpma_4, roketinSesi, uyumsuzlar_vurulmasi,firlatKek,levelSec,geri_don,carpti,uyumsuzlar_bag_kopmasi;
}
