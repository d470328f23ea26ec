-- Esquema de la base del sistema (PostgreSQL).
-- Fechas que el programa escribe como texto 'dd/MM/yyyy' son varchar; las que compara con literales, date/timestamp.
SET client_min_messages = warning;
DO $$ BEGIN EXECUTE format('ALTER DATABASE %I SET datestyle = %L', current_database(), 'ISO, DMY'); END $$;
SET datestyle = 'ISO, DMY';

-- Usuarios y configuracion por PC ---------------------------------------------------------------
CREATE TABLE usuario (
    us_nro integer PRIMARY KEY,
    us_login varchar NOT NULL UNIQUE
);

CREATE TABLE pancontrol (
    pc_maquina varchar PRIMARY KEY,
    pc_deposito integer DEFAULT 1,
    pc_moneda integer DEFAULT 0,
    pc_implegalrecibo varchar DEFAULT '',
    pc_tipoprevisualizacion integer DEFAULT 0
);

CREATE TABLE cotizacion (
    cot_id serial PRIMARY KEY,
    cot_dolarcompra numeric DEFAULT 0,
    cot_dolarventa numeric DEFAULT 0,
    cot_realcompra numeric DEFAULT 0,
    cot_realventa numeric DEFAULT 0,
    cot_pesocompra numeric DEFAULT 0,
    cot_pesoventa numeric DEFAULT 0,
    cot_eurocompra numeric DEFAULT 0,
    cot_euroventa numeric DEFAULT 0
);

-- Clientes y datos de la empresa ---------------------------------------------------------------
CREATE TABLE clientes (
    cli_cod serial PRIMARY KEY,
    cli_cedula varchar NOT NULL,
    cli_nombre varchar,
    cli_apelli varchar,
    cli_ruc varchar,
    cli_dv varchar,
    cli_direc varchar,
    cli_tel varchar,
    cli_vendedor integer DEFAULT 0,
    cli_credit numeric DEFAULT 0,
    cli_contribuyente integer DEFAULT 0
);

CREATE TABLE parametro (
    par_razon varchar,
    par_direccion varchar,
    par_telefono varchar,
    par_ciudad varchar,
    par_messa varchar,
    par_memo1 varchar,
    par_memo2 varchar
);

-- Caja ------------------------------------------------------------------------------------------
CREATE TABLE conteo (
    con_id integer PRIMARY KEY,
    con_fecha varchar,
    con_usuario integer,
    con_maquina varchar,
    con_borrado integer DEFAULT 0,
    con_montoguarani numeric DEFAULT 0,
    con_montodolar numeric DEFAULT 0,
    con_monto_guaranies_caja numeric DEFAULT 0,
    con_monto_dolar_caja numeric DEFAULT 0,
    con_repuesto integer DEFAULT 0,
    con_estado integer DEFAULT 1
);

CREATE TABLE aprobacion_gastos_judiciales (
    ap_id serial PRIMARY KEY,
    ap_cedula varchar,
    ap_credito integer,
    ap_monto numeric,
    ap_moneda integer,
    ap_chasis varchar,
    ap_motivo varchar,
    ap_caja integer,
    ap_gasto integer,
    ap_usuario integer,
    ap_fecha varchar,
    ap_hora varchar,
    ap_maquina varchar,
    ap_estado integer DEFAULT 2,
    ap_borrado integer DEFAULT 0,
    ap_cajero integer DEFAULT 0,
    ap_responsable integer
);

CREATE TABLE pagocambiovolante (
    pgc_id integer PRIMARY KEY,
    pgc_codigo integer,
    pgc_monto numeric,
    pgc_fecha varchar,
    pgc_usuario integer,
    pgc_maquina varchar,
    pgc_borrado integer DEFAULT 0,
    pgc_chasis varchar,
    pgc_codigo_gasto integer DEFAULT 0,
    pgc_tipos varchar,
    pgc_codigoliquidacion integer DEFAULT 0
);

CREATE TABLE pagolavadero (
    pgc_id integer PRIMARY KEY,
    pgc_codigo integer,
    pgc_monto numeric,
    pgc_fecha varchar,
    pgc_usuario integer,
    pgc_maquina varchar,
    pgc_borrado integer DEFAULT 0,
    pgc_chasis varchar
);

-- Pendientes de cambio de volante (en la base "nube", que por defecto es esta misma)
CREATE TABLE cvs (
    id serial PRIMARY KEY,
    total numeric DEFAULT 0,
    entrega numeric DEFAULT 0,
    borrado integer DEFAULT 0,
    estado integer DEFAULT 0
);

-- Conexiones en linea -----------------------------------------------------------------------------
CREATE TABLE host (
    id integer PRIMARY KEY,
    host varchar,
    base varchar,
    puerto varchar,
    sena varchar
);

CREATE TABLE host_socio (
    mr_id integer PRIMARY KEY,
    mr_host varchar,
    mr_base varchar,
    mr_puerto varchar,
    mr_sena varchar
);

-- Repuestos -------------------------------------------------------------------------------------
CREATE TABLE productos_repuesto (
    prr_cod integer PRIMARY KEY,
    prr_codigo varchar,
    prr_descripcion varchar,
    prr_stock numeric DEFAULT 0,
    prr_stockminimo numeric DEFAULT 0,
    prr_compra numeric DEFAULT 0,
    prr_venta1 numeric DEFAULT 0,
    prr_venta2 numeric DEFAULT 0,
    prr_venta3 numeric DEFAULT 0,
    prr_usuario integer,
    prr_fechaingreso varchar,
    prr_maquina varchar,
    prr_usuariomodificado integer,
    prr_fechamodificado varchar,
    prr_maquinamodificado varchar,
    prr_borrado integer DEFAULT 0,
    prr_deposito integer,
    prr_ubicacion integer,
    prr_estado integer,
    prr_proveedor integer,
    prr_observacion varchar,
    prr_tipo integer,
    prr_localizacion integer
);

-- Bancos y prestamos ----------------------------------------------------------------------------
CREATE TABLE banco (
    ban_nro integer PRIMARY KEY,
    ban_descripcion varchar,
    ban_borrado integer DEFAULT 0
);

-- Los gastos abren con un banco elegido
INSERT INTO banco (ban_nro, ban_descripcion) VALUES (1, 'BANCO');

CREATE TABLE prestamobancario (
    prb_id serial PRIMARY KEY,
    prb_bancoid integer,
    prb_detalle varchar,
    prb_moneda integer,
    prb_fechaoperacion varchar,
    prb_total numeric DEFAULT 0,
    prb_entregado numeric DEFAULT 0,
    prb_cantcuota integer,
    prb_fechainicio varchar,
    prb_maquina varchar,
    prb_usuario integer,
    prb_cancelado integer DEFAULT 0,
    prb_borrado integer DEFAULT 0,
    prb_cuotasininteres numeric DEFAULT 0,
    prb_interes numeric DEFAULT 0
);

CREATE TABLE prestamobancario_detalle (
    prd_id serial PRIMARY KEY,
    prd_prestamobancarioid integer,
    prd_cuota integer,
    prd_monto numeric DEFAULT 0,
    prd_fechavencimiento varchar,
    prd_entregado numeric DEFAULT 0,
    prd_cancelado integer DEFAULT 0,
    prd_borrado integer DEFAULT 0
);

-- Balances --------------------------------------------------------------------------------------
CREATE TABLE listadobalances (
    lib_id integer PRIMARY KEY,
    lib_fechacarga varchar,
    lib_usuariocarga integer,
    lib_mes integer,
    lib_ano integer,
    lib_estado integer DEFAULT 0,
    lib_borrado integer DEFAULT 0,
    lib_observacion varchar,
    lib_cotizacion numeric DEFAULT 0
);

CREATE TABLE listadobalances_detalle (
    lid_id serial PRIMARY KEY,
    lid_listadobalancesid integer,
    lid_tipo varchar,
    lid_moneda integer,
    lid_descripcion varchar,
    lid_credito numeric DEFAULT 0,
    lid_debito numeric DEFAULT 0,
    lid_observacion varchar,
    lid_gastoxingresos integer DEFAULT 0,
    lid_id_referencia integer DEFAULT 0,
    lid_saldoanterioactivo numeric DEFAULT 0,
    lid_saldoanteriopasivo numeric DEFAULT 0,
    lid_borrado integer DEFAULT 0,
    lid_indice integer,
    lid_color varchar DEFAULT '',
    lid_total_activo numeric DEFAULT 0,
    lid_total_pasivo numeric DEFAULT 0,
    lid_credito_historial numeric DEFAULT 0,
    lid_dedito_historial numeric DEFAULT 0
);

CREATE TABLE manual_balance (
    mb_codigo serial PRIMARY KEY,
    mb_descripcion varchar,
    mb_activo numeric DEFAULT 0,
    mb_pasivo numeric DEFAULT 0,
    mb_moneda integer,
    mb_sucursal integer,
    mb_borrado integer DEFAULT 0
);

CREATE TABLE cabecera_cierre_cliente (
    cc_id integer PRIMARY KEY,
    cc_monto_guarani numeric DEFAULT 0,
    cc_monto_dolar numeric DEFAULT 0,
    cc_fecha_bd timestamp DEFAULT now(),
    cc_borrado integer DEFAULT 0
);

-- Compras de vehiculos --------------------------------------------------------------------------
CREATE TABLE marca (
    mar_cod integer PRIMARY KEY,
    mar_descripcion varchar,
    mar_borrado integer DEFAULT 0,
    mar_mostrarapp integer DEFAULT 0
);

CREATE TABLE color (
    co_cod integer PRIMARY KEY,
    co_descripcion varchar,
    co_sumacolor integer DEFAULT 0,
    co_borrado integer DEFAULT 0
);

CREATE TABLE modelo (
    mo_cod integer PRIMARY KEY,
    mo_descripcion varchar,
    mo_tipo varchar,
    mo_borrado integer DEFAULT 0
);

CREATE TABLE ubicacion_compra (
    ubc_id serial PRIMARY KEY,
    ubc_descripcion varchar,
    ubc_borrado integer DEFAULT 0,
    ubc_usuario integer,
    ubc_maquina varchar
);

CREATE TABLE detalle_compra (
    dc_id serial PRIMARY KEY,
    dc_compra integer,
    dc_chasis varchar,
    dc_marca integer,
    dc_modelo integer,
    dc_anio integer,
    dc_color integer,
    dc_tipo integer,
    dc_procedencia integer,
    dc_importador integer,
    dc_precio_compra numeric DEFAULT 0,
    dc_obs varchar,
    dc_estado integer DEFAULT 0,
    dc_ubicacion integer,
    dc_chofer integer DEFAULT 0,
    dc_entrega numeric DEFAULT 0,
    dc_saldo numeric DEFAULT 0,
    dc_pagado integer DEFAULT 0,
    dc_parcial numeric DEFAULT 0,
    dc_carroceria varchar,
    dc_fob numeric DEFAULT 0,
    dc_flete numeric DEFAULT 0,
    dc_otrosgastos numeric DEFAULT 0,
    dc_tipoentrega integer DEFAULT 0,
    dc_porcentaje numeric DEFAULT 0,
    dc_totalus numeric DEFAULT 0,
    dc_entregaus numeric DEFAULT 0,
    dc_saldous numeric DEFAULT 0,
    dc_chile integer DEFAULT 0,
    dc_costoflete numeric DEFAULT 0,
    dc_desconsolidada numeric DEFAULT 0,
    dc_garantia numeric DEFAULT 0,
    dc_docpagajapon numeric DEFAULT 0,
    dc_comihansa numeric DEFAULT 0,
    dc_cominestor numeric DEFAULT 0,
    dc_comicontenedor numeric DEFAULT 0,
    dc_comijose numeric DEFAULT 0,
    dc_fechaiquique varchar,
    dc_fechasalidaapy varchar,
    dc_fechallegadapy varchar,
    dc_totalgeneral numeric DEFAULT 0,
    dc_fechaentrega varchar
);

CREATE TABLE pago_compras (
    pc_id serial PRIMARY KEY,
    pc_proveedor integer,
    pc_bl varchar,
    pc_contenedor varchar,
    pc_costoflete numeric DEFAULT 0,
    pc_desconsolidada numeric DEFAULT 0,
    pc_garantia numeric DEFAULT 0,
    pc_docpagajapon numeric DEFAULT 0,
    pc_comihansa numeric DEFAULT 0,
    pc_cominestor numeric DEFAULT 0,
    pc_comicontenedor numeric DEFAULT 0,
    pc_comijose numeric DEFAULT 0,
    pc_montototalcomi numeric DEFAULT 0,
    pc_fechapago timestamp,
    pc_usuario integer,
    pc_maquina varchar,
    pc_cantidad integer,
    pc_estado integer DEFAULT 0
);

CREATE TABLE pago_compras_detalle (
    pcd_id serial PRIMARY KEY,
    id_pago_compras integer,
    pcd_chasis varchar,
    pcd_id_detalle_compra integer
);

-- Cada vehiculo comprado, asignado = 1 cuando ya tiene un pago a proveedor
CREATE VIEW listado_compras AS
    SELECT dc.dc_id AS id, dc.dc_chasis AS chasis,
           CASE WHEN EXISTS (SELECT 1 FROM pago_compras_detalle p WHERE p.pcd_id_detalle_compra = dc.dc_id)
                THEN 1 ELSE 0 END AS asignado
      FROM detalle_compra dc;

-- Empleados y contratos -------------------------------------------------------------------------
CREATE TABLE contrato_empleado (
    ce_id serial PRIMARY KEY,
    ce_area varchar
);

CREATE TABLE contratos (
    con_id serial PRIMARY KEY,
    con_empleadoid integer,
    con_contratoempleadoid integer,
    con_periododeprueba_desde date,
    con_periododeprueba_hasta date,
    con_fechaimpresion varchar,
    con_usuario integer,
    con_borrado integer DEFAULT 0,
    con_maquina varchar
);

-- Datos para iniciar ----------------------------------------------------------------------------
INSERT INTO usuario (us_nro, us_login) VALUES (1, 'ADMIN');

-- Documentos de venta ---------------------------------------------------------------------------
ALTER TABLE clientes
    ADD COLUMN cli_telab varchar DEFAULT '',
    ADD COLUMN cli_nacion integer DEFAULT 0,
    ADD COLUMN cli_lug varchar DEFAULT '',
    ADD COLUMN cli_creant numeric DEFAULT 0,
    ADD COLUMN cli_deusal numeric DEFAULT 0,
    ADD COLUMN cli_sal numeric DEFAULT 0,
    ADD COLUMN cli_esposa varchar DEFAULT '',
    ADD COLUMN cli_esdir varchar DEFAULT '',
    ADD COLUMN cli_estel varchar DEFAULT '',
    ADD COLUMN cli_esci varchar DEFAULT '',
    ADD COLUMN cli_fecre varchar DEFAULT '',
    ADD COLUMN cli_zona integer DEFAULT 0,
    ADD COLUMN cli_correo varchar DEFAULT '',
    ADD COLUMN cli_naci varchar DEFAULT '',
    ADD COLUMN cli_escivil integer DEFAULT 0;

CREATE TABLE nacionalidad (
    nac_cod serial PRIMARY KEY,
    nac_descri varchar
);

CREATE TABLE productos (
    pro_codori varchar PRIMARY KEY,
    pro_descripcion varchar,
    pro_vehiculo integer DEFAULT 0
);

-- ve_nrochasis = productos.pro_codori del vehiculo
CREATE TABLE vehiculo (
    ve_nrochasis varchar PRIMARY KEY,
    ve_marca integer,
    ve_modelo integer,
    ve_color integer
);

CREATE TABLE ventacab (
    ven_nro serial PRIMARY KEY,
    ven_cliente varchar,
    ven_tipo integer DEFAULT 1,
    ven_moneda integer DEFAULT 1,
    ven_total numeric DEFAULT 0,
    ven_efectivo numeric DEFAULT 0,
    ven_confirmado integer DEFAULT 0,
    ven_tercero integer DEFAULT 0,
    ven_numerofactura varchar
);

CREATE TABLE ventadet (
    det_nro integer,
    det_codprod varchar
);

CREATE TABLE ventacre (
    venc_nro serial PRIMARY KEY,
    venc_numventa integer DEFAULT 0,
    venc_cliente varchar,
    venc_fecha varchar,
    venc_fechaini varchar,
    venc_totalc numeric DEFAULT 0,
    venc_inientrega numeric DEFAULT 0,
    venc_montocuota numeric DEFAULT 0,
    venc_cantcuota integer DEFAULT 0,
    venc_tipoperacion integer DEFAULT 0,
    venc_chasis varchar,
    venc_cobrar integer DEFAULT 0,
    venc_moneda integer DEFAULT 1,
    venc_operacionrelacionada integer DEFAULT 0,
    venc_observacion varchar,
    venc_borrado integer DEFAULT 0
);

-- vcta_numcuota 0 = entrega inicial
CREATE TABLE vencuota (
    vcta_nro serial PRIMARY KEY,
    vcta_nrocredito integer,
    vcta_numventa integer,
    vcta_cliente varchar,
    vcta_numcuota integer,
    vcta_totcuota numeric DEFAULT 0,
    vcta_entrega numeric DEFAULT 0,
    vcta_fechavenci varchar,
    vcta_pagado integer DEFAULT 0,
    vcta_borrado integer DEFAULT 0,
    vcta_fechaultpago varchar,
    vcta_boletadeposito varchar,
    vcta_entinteres numeric DEFAULT 0
);

CREATE TABLE pagoventa (
    pven_codigo integer PRIMARY KEY,
    pven_numventa integer,
    pven_fecha varchar,
    pven_hora varchar,
    pven_tipventa integer,
    pven_tiptcredito integer,
    pven_numtcredito varchar,
    pven_tiptdebito integer,
    pven_numtdebito varchar,
    pven_cliente varchar,
    pven_caja varchar,
    pven_usuario integer,
    pven_exoneracion numeric DEFAULT 0,
    pven_totalgs numeric DEFAULT 0,
    pven_totald numeric DEFAULT 0,
    pven_montofalt numeric DEFAULT 0,
    pven_vuelto numeric DEFAULT 0,
    pven_moneda integer DEFAULT 0,
    pven_cotizacion numeric DEFAULT 0,
    pven_efectivo numeric DEFAULT 0,
    pven_borrado integer DEFAULT 0,
    pven_deposito integer,
    pven_entregaventa integer DEFAULT 0,
    pven_nrorecibo integer,
    pven_formadepago varchar
);

-- Pinturas ---------------------------------------------------------------------------------------
CREATE TABLE cliente_pintura (
    cli_id serial PRIMARY KEY,
    cli_cedula varchar NOT NULL,
    cli_nombre varchar,
    cli_empresa integer DEFAULT 0
);

CREATE TABLE productos_pintura (
    prp_cod serial PRIMARY KEY,
    prp_codigo varchar,
    prp_descripcion varchar,
    prp_stock numeric DEFAULT 0
);

-- vep_moneda 1 guaranies, 2 dolares; vep_tipo 0 contado, 1 credito
CREATE TABLE ventapintura_cab (
    vep_codigo serial PRIMARY KEY,
    vep_fecha varchar,
    vep_cedula varchar,
    vep_moneda integer DEFAULT 1,
    vep_total numeric DEFAULT 0,
    vep_compra numeric DEFAULT 0,
    vep_entrega numeric DEFAULT 0,
    vep_tipo integer DEFAULT 0,
    vep_pagadocredito integer DEFAULT 0,
    vep_factura varchar,
    vep_facturado integer DEFAULT 0,
    vep_observacion varchar,
    vep_empleado integer,
    vep_usuario integer,
    vep_borrado integer DEFAULT 0,
    vep_usuarioborrado integer,
    vep_pcborrado varchar,
    vep_fechasctborrado varchar,
    vep_motivoborrado varchar
);

CREATE TABLE ventapintura_det (
    vpd_codigo serial PRIMARY KEY,
    vpd_venta integer,
    vpd_id_pro integer,
    vpd_codigopro varchar,
    vpd_cantidad numeric DEFAULT 0,
    vpd_compra numeric DEFAULT 0,
    vpd_precio numeric DEFAULT 0,
    vpd_monto numeric DEFAULT 0
);

-- Caja chica de pinturas
CREATE TABLE entrasale_pintura (
    esp_codigo serial PRIMARY KEY,
    esp_descripcion varchar,
    esp_moneda integer,
    esp_debito numeric DEFAULT 0,
    esp_credito numeric DEFAULT 0,
    esp_pc varchar,
    esp_fecha varchar,
    esp_hora varchar,
    esp_venta integer DEFAULT 0,
    esp_usuario integer,
    esp_borrado integer DEFAULT 0,
    esp_motivoanulacion varchar
);

CREATE TABLE deposito (
    dep_nro serial PRIMARY KEY,
    dep_descripcion varchar,
    dep_borrado integer DEFAULT 0
);

CREATE TABLE empresa (
    emp_cod serial PRIMARY KEY,
    emp_empresa varchar,
    emp_propietario varchar,
    emp_cedula varchar,
    emp_rucpropietario varchar,
    emp_vendedornombre varchar,
    emp_vendedorruc varchar,
    emp_vendedornacionalidad varchar,
    emp_vendedorestadocivil varchar,
    emp_borrado integer DEFAULT 0
);

-- Interes por mora: porcentaje diario
CREATE TABLE interes (
    int_mora numeric DEFAULT 0
);

-- Gastos e ingresos ---
CREATE TABLE tip_gasto (
    tg_codigo integer PRIMARY KEY,
    tg_descripcion varchar,
    tg_borrado integer DEFAULT 0
);

-- El informe de ventas de pinturas abre con el tipo 40 elegido
INSERT INTO tip_gasto (tg_codigo, tg_descripcion) VALUES (40, 'COBRO PINTURAS');

CREATE TABLE tip_ingreso (
    ti_codigo integer PRIMARY KEY,
    ti_descripcion varchar
);

CREATE TABLE gasto (
    g_codigo integer PRIMARY KEY,
    g_caja varchar,
    g_fecha varchar,
    g_monto numeric DEFAULT 0,
    g_moneda integer,
    g_usuario integer,
    g_fechacarga varchar,
    g_motivo varchar,
    g_deposito integer,
    g_tipgasto integer,
    g_valor numeric DEFAULT 0,
    g_numfactura varchar,
    g_ingresarencaja integer DEFAULT 0,
    g_codbanco integer DEFAULT 0,
    g_nrodeposito varchar,
    g_borrado integer DEFAULT 0
);

CREATE TABLE otros_ingresos (
    oi_codigo serial PRIMARY KEY,
    oi_factura varchar,
    oi_detalle varchar,
    oi_fecha timestamp,
    oi_monto numeric DEFAULT 0,
    oi_tipo integer,
    oi_moneda integer,
    oi_usuario integer,
    oi_operacion integer DEFAULT 0,
    oi_caja integer DEFAULT 0,
    oi_borrado integer DEFAULT 0
);

-- Balance ---------------------------------------------------------------------------------------
CREATE TABLE sucursal (
    suc_id integer PRIMARY KEY,
    suc_nombre varchar
);

-- Cada linea de gastos x otros ingresos del balance: ingresos de gib_ingreso menos gastos de gib_gasto
CREATE TABLE gastoxingreso_balance (
    gib_id serial PRIMARY KEY,
    gib_detalle varchar,
    gib_moneda integer,
    gib_ingreso integer,
    gib_gasto integer,
    gib_tipo integer DEFAULT 1,
    gib_sumasaldoanterior integer DEFAULT 0,
    gib_borrado integer DEFAULT 0
);

-- Fuentes del balance: cierres de flujo de caja (chapa = 1: caja de chaperia) y de stock, y saldos por moneda
CREATE TABLE flujo_caja (
    cierre integer,
    fecha date,
    descripcion varchar,
    moneda integer,
    total numeric DEFAULT 0,
    chapa integer DEFAULT 0
);

CREATE TABLE stock_vehiculos (
    id integer,
    chasis varchar,
    descripcion varchar,
    moneda integer,
    tercero integer DEFAULT 0,
    total numeric DEFAULT 0
);

CREATE TABLE creditos_perdidos (
    moneda integer,
    total_deuda numeric DEFAULT 0
);

CREATE TABLE gasto_judiciales (
    moneda integer,
    total numeric DEFAULT 0
);

CREATE TABLE senha_vehiculo (
    moneda integer,
    total numeric DEFAULT 0
);

CREATE TABLE caja_ahorro (
    moneda integer,
    total numeric DEFAULT 0
);

-- RESTAURAR vuelve cada linea del balance a los importes con que se genero; las lineas nuevas van al final del orden
CREATE FUNCTION listadobalances_detalle_historial() RETURNS trigger AS $$
BEGIN
    NEW.lid_credito_historial := NEW.lid_credito;
    NEW.lid_dedito_historial := NEW.lid_debito;
    NEW.lid_indice := COALESCE(NEW.lid_indice, NEW.lid_id);
    RETURN NEW;
END $$ LANGUAGE plpgsql;

CREATE TRIGGER listadobalances_detalle_historial BEFORE INSERT ON listadobalances_detalle
    FOR EACH ROW EXECUTE FUNCTION listadobalances_detalle_historial();

INSERT INTO sucursal (suc_id, suc_nombre) VALUES (1, 'CIUDAD DEL ESTE'), (2, 'ASUNCION');

-- Compras ---------------------------------------------------------------------------------------
CREATE TABLE compras (
    com_id integer PRIMARY KEY,
    com_proveedor integer,
    com_comprobante varchar,
    com_fecha varchar,
    com_hora varchar,
    com_fechacarga varchar,
    com_moneda integer,
    com_cotizacion numeric DEFAULT 0,
    com_usuario integer,
    com_maquina varchar,
    com_items integer DEFAULT 0,
    com_total numeric DEFAULT 0,
    com_obs varchar,
    com_estado integer DEFAULT 0,
    com_ubicacion integer,
    com_contenedor varchar,
    com_bl varchar
);

CREATE TABLE anfabricacion (
    anfa_cod integer PRIMARY KEY,
    anfa_descripcion varchar,
    anfa_borrado integer DEFAULT 0
);

CREATE TABLE tipvehiculo (
    tip_cod integer PRIMARY KEY,
    tip_descripcion varchar
);

CREATE TABLE procedencia (
    prc_cod integer PRIMARY KEY,
    prc_descri varchar
);

CREATE TABLE importador (
    imp_cod integer PRIMARY KEY,
    imp_razon varchar,
    imp_telefono varchar DEFAULT '',
    imp_direccion varchar DEFAULT ''
);

CREATE TABLE proveedores (
    prv_id integer PRIMARY KEY,
    prv_nombre varchar
);

ALTER TABLE detalle_compra ADD COLUMN dc_asingnado integer DEFAULT 0;

-- Liquidaciones de pagos a proveedores: lp_estado 1 activa, 0 anulada
CREATE TABLE liquidacion_pago (
    lp_id serial PRIMARY KEY,
    lp_monto numeric DEFAULT 0,
    lp_fecha_pago timestamp DEFAULT now(),
    lp_maquina varchar,
    lp_usuario integer,
    lp_estado integer DEFAULT 1
);

CREATE TABLE liquidacion_detalle_pago (
    ldp_id serial PRIMARY KEY,
    ldp_id_liquidacion integer,
    ldp_id_pago integer,
    lp_id_gasto integer
);

-- Pone el estado de la liquidacion y devuelve sus pagos a proveedores a pendientes (pc_estado 0)
CREATE FUNCTION actualizar_estadosliqui(p_estado integer, p_id integer) RETURNS void AS $$
    UPDATE liquidacion_pago SET lp_estado = p_estado WHERE lp_id = p_id;
    UPDATE pago_compras SET pc_estado = 0
     WHERE pc_id IN (SELECT ldp_id_pago FROM liquidacion_detalle_pago WHERE ldp_id_liquidacion = p_id);
$$ LANGUAGE sql;

CREATE TABLE empleado (
    emp_nro integer PRIMARY KEY,
    emp_nombre varchar,
    emp_apelli varchar,
    emp_cargo integer
);

ALTER TABLE productos ADD COLUMN pro_moneda integer DEFAULT 0, ADD COLUMN pro_costo numeric DEFAULT 0;
ALTER TABLE vehiculo ADD COLUMN ve_anfabricacion integer, ADD COLUMN ve_chapanro varchar DEFAULT '';
ALTER TABLE usuario ADD COLUMN us_gerente integer DEFAULT 0;

-- Cobranzas y contabilidad ------------------------------------------------------------------------
ALTER TABLE ventacab
    ADD COLUMN ven_borrado integer DEFAULT 0,
    ADD COLUMN ven_vendedor integer;

ALTER TABLE ventacre
    ADD COLUMN venc_empresa integer DEFAULT 0,
    ADD COLUMN venc_clientedeposita integer DEFAULT 0,
    ADD COLUMN venc_empresaterceros integer DEFAULT 0;

-- Aseguradoras y demas empresas de terceros de los creditos de seguro (venc_tipoperacion 12)
CREATE TABLE empresa_terceros (
    emt_id serial PRIMARY KEY,
    emt_nombre varchar
);

-- Deuda inicial: el producto de los creditos cargados por saldo (venc_tipoperacion 1 y 8)
CREATE TABLE deuinicial (
    dini_numcredito integer,
    dini_producto varchar
);

-- Cada cuota que cobra un recibo (dr_nropago = pagoventa.pven_codigo)
CREATE TABLE det_recibo (
    dr_nropago integer,
    dr_nrocuota integer,
    dr_monto numeric DEFAULT 0,
    dr_fecha varchar,
    dr_numcredito integer
);

CREATE TABLE pedidopagare (
    pp_id serial PRIMARY KEY,
    pp_credito integer,
    pp_fecha varchar,
    pp_hora varchar,
    pp_usuario integer,
    pp_maquina varchar,
    pp_estado integer DEFAULT 0,
    pp_borrado integer DEFAULT 0
);

-- Presupuestos de venta (prv_estado 1 = confirmado) y sus entregas (pen_moneda 1 guaranies, si no dolares)
CREATE TABLE presupuesto_venta (
    prv_id serial PRIMARY KEY,
    prv_fecha varchar,
    prv_cedula varchar,
    prv_vehiculo varchar,
    prv_vendedor integer,
    prv_usuario integer,
    prv_deposito integer,
    prv_borrado integer DEFAULT 0,
    prv_estado integer DEFAULT 0
);

CREATE TABLE presupuesto_entrega (
    pen_id serial PRIMARY KEY,
    pen_venta integer,
    pen_tipooperacion varchar,
    pen_detalle varchar,
    pen_monto numeric DEFAULT 0,
    pen_moneda integer DEFAULT 1
);

-- Caja y preventas ---
ALTER TABLE empleado ADD COLUMN emp_empresa integer DEFAULT 0;

-- ven_confirmado 4 = esperando en caja, 1 = confirmada; ven_nropresupuesto = nro. de aprobacion
ALTER TABLE ventacab
    ADD COLUMN ven_deposito integer DEFAULT 1,
    ADD COLUMN ven_fecha varchar,
    ADD COLUMN ven_hora varchar,
    ADD COLUMN ven_nropresupuesto integer DEFAULT 0,
    ADD COLUMN ven_empresa integer DEFAULT 0;

ALTER TABLE productos ADD COLUMN pro_origenventa integer DEFAULT 0;
ALTER TABLE vencuota ADD COLUMN vcta_interes numeric DEFAULT 0;

CREATE TABLE origen_vehiculo (
    orv_codigo integer PRIMARY KEY,
    orv_descripcion varchar
);

CREATE TABLE cotizacion_contado (
    ctc_id serial PRIMARY KEY,
    ctc_dolarcompra numeric DEFAULT 0,
    ctc_dolarventa numeric DEFAULT 0,
    ctc_realcompra numeric DEFAULT 0,
    ctc_realventa numeric DEFAULT 0,
    ctc_pesocompra numeric DEFAULT 0,
    ctc_pesoventa numeric DEFAULT 0,
    ctc_eurocompra numeric DEFAULT 0,
    ctc_euroventa numeric DEFAULT 0
);

-- Entregas del presupuesto de una venta; pen_venta = nro. de aprobacion; pen_moneda 1 Gs, 2 USD, 3 R$, 4 peso, 5 euro
ALTER TABLE presupuesto_entrega
    ADD COLUMN pen_montocargado numeric DEFAULT 0,
    ADD COLUMN pen_borrado integer DEFAULT 0;

-- Entregas ofrecidas en una solicitud de aprobacion (id_aprobarventa = aprobacion_creditos.id)
CREATE TABLE entrega_aprobar (
    id_aprobarventa integer,
    detalle varchar,
    monto numeric DEFAULT 0,
    moneda varchar
);

-- estado 0 en proceso, 1 aprobado, 2 rechazado
CREATE TABLE aprobacion_creditos (
    id serial PRIMARY KEY,
    cedula varchar,
    fecha varchar,
    estado integer DEFAULT 0,
    motivo varchar,
    usuario integer,
    vendedorid integer,
    maquina varchar,
    borrado integer DEFAULT 0,
    fechabd timestamp DEFAULT now()
);

-- Ventas de cada cliente
CREATE VIEW aprobacion_ventas AS
    SELECT ven_cliente, count(*) AS vendido FROM ventacab WHERE ven_borrado = 0 GROUP BY ven_cliente;

CREATE TABLE ubicacion_pagare (
    up_id serial PRIMARY KEY,
    up_descripcion varchar
);

-- pgm_estado 0 en caja, 1 entregado
CREATE TABLE pagaregenerado_manual (
    pgm_id serial PRIMARY KEY,
    pgm_codigoventa integer,
    pgm_nro integer,
    pgm_fecha varchar,
    pgm_monto numeric DEFAULT 0,
    pgm_estado integer DEFAULT 0,
    pgm_usuario_entrga integer DEFAULT 0,
    pgm_fecha_entrtega varchar,
    pgm_hora_entrtega varchar,
    pgm_ubicacion integer DEFAULT 0,
    pgm_borrado integer DEFAULT 0,
    pgm_usuario integer,
    pgm_pc varchar
);

-- Gastos, tickets y contratos ---
-- ag_forma_pago 0 banco, 1 efectivo; ag_estado 0 en proceso, 1 aprobado, 2 pagado (con su fila en gasto)
CREATE TABLE aprobacion_gasto (
    ag_id serial PRIMARY KEY,
    ag_monto numeric DEFAULT 0,
    ag_moneda integer,
    ag_tipo_gasto integer,
    ag_fecha varchar,
    ag_descripcion varchar,
    ag_forma_pago integer,
    ag_banco integer DEFAULT 0,
    ag_nro_boleta varchar,
    ag_factura varchar,
    ag_usuario integer,
    ag_cajero integer DEFAULT 0,
    ag_estado integer DEFAULT 0,
    ag_borrado integer DEFAULT 0,
    ag_pc varchar,
    ag_codigo_gasto integer DEFAULT 0,
    ag_beneficiario varchar
);

-- Areas de soporte de los tickets
CREATE TABLE soporte_reclamos (
    rs_id integer PRIMARY KEY,
    rs_detalle varchar
);

-- tic_estado 0 pendiente, 1 en proceso, 2 terminado; tic_prioridad 1 alta, 2 media, 3 baja
CREATE TABLE ticket (
    tic_id serial PRIMARY KEY,
    tic_fecha timestamp,
    tic_cedula varchar,
    tic_chasis varchar,
    tic_asunto varchar,
    tic_mensaje varchar,
    tic_maquina varchar,
    tic_anulado integer DEFAULT 0,
    tic_estado integer DEFAULT 0,
    tic_prioridad integer
);

ALTER TABLE ventacab ADD COLUMN ven_desistioya integer DEFAULT 0;

ALTER TABLE empleado ADD COLUMN emp_domicilio varchar, ADD COLUMN emp_numced varchar, ADD COLUMN emp_sueldo numeric DEFAULT 0;
